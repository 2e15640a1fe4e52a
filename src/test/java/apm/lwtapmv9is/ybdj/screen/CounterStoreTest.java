/*
 * Tests CounterStore's static per-key counters and RateLimiter's timing window. Each test uses its
 * own key, because the counts live in a static map that every test shares.
 */
package apm.lwtapmv9is.ybdj.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.Map;

public class CounterStoreTest {

    @Test
    public void incrementAddsOnePerCall() {
        int key = 4101;
        assertEquals(0, CounterStore.getCount(key));
        // A key that was never incremented reads as 0, so comparing it with 0 reports no
        // difference.
        assertFalse(CounterStore.isCountDifferent(key, 0));
        CounterStore.increment(key);
        CounterStore.increment(key);
        assertEquals(2, CounterStore.getCount(key));
        // After two increments the count is 2, which differs from 1.
        assertTrue(CounterStore.isCountDifferent(key, 1));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void incrementWrapsBeforeMaxValue() throws Exception {
        int key = 4102;
        Field counts = CounterStore.class.getDeclaredField("counts");
        counts.setAccessible(true);
        ((Map<Integer, Long>) counts.get(null)).put(key, Long.MAX_VALUE - 2);
        CounterStore.increment(key);
        assertEquals(Long.MAX_VALUE - 1, CounterStore.getCount(key));
        CounterStore.increment(key);
        // From MAX_VALUE − 1 the next increment gives 1, not MAX_VALUE, so the count wraps before
        // the maximum.
        assertEquals(1, CounterStore.getCount(key));
    }

    @Test
    public void rateLimiterPassesOneCallPerInterval() throws Exception {
        RateLimiter limiter = new RateLimiter(1000);
        // The first call passes and starts a 1000 ms window. Calls inside it, here immediately and
        // after 100 ms, are throttled.
        assertFalse(limiter.isThrottled());
        assertTrue(limiter.isThrottled());
        Thread.sleep(100);
        assertTrue(limiter.isThrottled());
        Thread.sleep(1000);
        // After about 1100 ms one call passes again and opens a new window, so the call right
        // after it is throttled.
        assertFalse(limiter.isThrottled());
        assertTrue(limiter.isThrottled());
    }
}
