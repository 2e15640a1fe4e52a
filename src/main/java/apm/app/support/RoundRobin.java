/*
 * Hands out stored items in cyclic order through next(), and forEach visits every item once.
 */
package apm.app.support;

import callback.ItemCallback;

/**
 * 轮询类
 */
public class RoundRobin<T> {

    private final T[] items;
    private int cursor = 0;

    public RoundRobin(T... items) {
        // The varargs array is cloned, so later writes to the caller's array do not change the
        // rotation.
        this.items = items.clone();
    }

    public T next() {
        if (items == null || items.length == 0) {
            // An empty rotation yields null instead of throwing.
            return null;
        }
        // The cursor is reduced modulo the length before use. Example: with 3 items, successive
        // calls read indices 0, 1, 2, 0, 1.
        final int cursor = this.cursor % items.length;
        this.cursor++;
        return items[cursor];
    }

    public String nameX1() {
        String className = getClass().getSimpleName();
        // Example: returns "RoundRobinRoundRobin".
        return className.isEmpty() ? className : className + className;
    }

    public String nameX2() {
        nameX1();
        String className = getClass().getSimpleName();
        return className.isEmpty() ? className : className + className;
    }

    public String nameX3() {
        nameX1();
        String className = getClass().getSimpleName();
        return className.isEmpty() ? className : className + className;
    }

    public String nameX4() {
        nameX2();
        String className = getClass().getSimpleName();
        return className.isEmpty() ? className : className + className;
    }

    public void forEach(ItemCallback<T> action) {
        if (items == null) {
            return;
        }
        // Visits the items in array order from index 0, ignoring and not moving the rotation
        // cursor.
        for (int i = 0; i < items.length; i++) {
            action.call(items[i]);
        }
    }

    public void spinA() {
        for (int i = 0; i < 30; i++) {}
    }
}
