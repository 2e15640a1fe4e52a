/*
 * Unit tests for RoundRobin: next cycles through the items in order and wraps around, an empty
 * instance gives null, and forEach leaves the cursor where it was.
 */
package apm.app.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RoundRobinTest {

    @Test
    public void nextCyclesAndWraps() {
        String[] items = {"a", "b", "c"};
        RoundRobin<String> robin = new RoundRobin<>(items);
        // The caller's array is changed after construction, yet the sequence still starts with
        // "a", so RoundRobin does not read that array later.
        items[0] = "changed";
        List<String> seen = new ArrayList<>();
        for (int i = 0; i < 5; i++) seen.add(robin.next());
        assertEquals(Arrays.asList("a", "b", "c", "a", "b"), seen);
        // With no items, next returns null instead of throwing.
        assertNull(new RoundRobin<String>().next());
    }

    @Test
    public void forEachVisitsEveryItemWithoutMovingTheCursor() {
        RoundRobin<Integer> robin = new RoundRobin<>(1, 2, 3);
        robin.next();
        List<Integer> seen = new ArrayList<>();
        robin.forEach(seen::add);
        assertEquals(Arrays.asList(1, 2, 3), seen);
        // One next had already returned 1 before forEach, and forEach did not move the cursor, so
        // next now returns 2.
        assertEquals(Integer.valueOf(2), robin.next());
    }
}
