/*
 * Keeps a process-wide count per integer key in a static map, read through getCount and advanced
 * through increment, with isCountDifferent comparing a caller's remembered value against the
 * current one. The instance methods either run empty counting loops or call each other and return
 * the class's simple name twice.
 */
package apm.lwtapmv9is.ybdj.screen;

import java.util.HashMap;

public final class CounterStore {
    private CounterStore() { }

    private static final HashMap<Integer, Long> counts = new HashMap<>();

    public static final long getCount(int key) {
        Long count = counts.get(key);
        // A key that was never incremented reads as 0, so isCountDifferent(key, 0) is false for
        // it.
        return (count == null) ? 0 : count;
    }

    public void busyWait20() {
        busyWait96();
        for (int i = 0; i < 20; i++) {}
    }

    public String describeCounterKey() {
        describeCounterLabel();
        String simpleName = this.getClass().getSimpleName();
        return simpleName.isEmpty() ? simpleName : simpleName + simpleName;
    }

    public String describeCounterName() {
        describeCounterLabel();
        String simpleName = this.getClass().getSimpleName();
        return simpleName.isEmpty() ? simpleName : simpleName + simpleName;
    }

    public String describeCounterTag() {
        describeCounterKey();
        String simpleName = this.getClass().getSimpleName();
        return simpleName.isEmpty() ? simpleName : simpleName + simpleName;
    }

    public String describeCounterLabel() {
        String simpleName = this.getClass().getSimpleName();
        return simpleName.isEmpty() ? simpleName : simpleName + simpleName;
    }

    public void busyWait96() {
        for (int i = 0; i < 96; i++) {}
    }

    public static final boolean isCountDifferent(int key, long count) {
        return getCount(key) != count;
    }

    // Wraps to zero before reaching Long.MAX_VALUE, then stores the next value.
    public static final void increment(int key) {
        long count = getCount(key);
        // Trace: with Long.MAX_VALUE - 1 stored, count + 1 equals Long.MAX_VALUE, so count resets
        // and 1 is stored; stored values therefore stay between 1 and Long.MAX_VALUE - 1.
        if (count + 1 == Long.MAX_VALUE) count = 0;
        counts.put(key, ++count);
    }
}
