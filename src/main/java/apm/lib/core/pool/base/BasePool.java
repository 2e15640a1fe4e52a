/*
 * Keeps free objects on a deque used as a stack, so take returns the most recently recycled object
 * first.
 */
package apm.lib.core.pool.base;

import java.util.ArrayDeque;

/** A pool of reusable objects: recycle puts one back, take hands out a pooled one or null. */
public class BasePool<V> {
    private final ArrayDeque<V> free = new ArrayDeque<>();

    protected V take() {
        // poll gives null when nothing is pooled, and the caller must then make a new object.
        return free.poll();
    }

    public void recycle(V item) {
        // Null and already pooled items are ignored, so one free object is never pooled twice;
        // contains scans the whole deque.
        if (item != null && !free.contains(item)) free.push(item);
    }
}
