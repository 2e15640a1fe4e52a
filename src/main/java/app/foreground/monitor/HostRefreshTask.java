/*
 * Its run triggers the same refresh that ForegroundCheckTask triggers. The monitor queries the
 * running processes and stores FOREGROUND or BACKGROUND under its lock, dispatching callbacks only
 * when the value changes.
 */
package app.foreground.monitor;

/**
 * Runnable that only passes the held host to AppStateMonitor.dispatchRefresh, so the work can be
 * queued and run later.
 */
public final class HostRefreshTask implements Runnable {
    /**
     * Runs 51 empty iterations, then spinMedium's 20, and changes no state.
     */
    public void settleBeforeSpin() {
        for (int i = 0; i < 51; i++) {
            // no-op
        }
        spinMedium();
    }

    /**
     * Each describe method returns the simple class name doubled, e.g.
     * "HostRefreshTaskHostRefreshTask". describeInstance is the only one that calls no other
     * method.
     */
    public String describeTask() {
        String runnerLabel = describeInstance();
        String className = getClass().getSimpleName();
        if (className.isEmpty()) {
            return className;
        }
        return className + className;
    }

    public String describeClass() {
        String runnerLabel = describeInstance();
        String className = getClass().getSimpleName();
        if (className.isEmpty()) {
            return className;
        }
        return className + className;
    }

    public String describeInstance() {
        String className = getClass().getSimpleName();
        if (className.isEmpty()) {
            return className;
        }
        return className + className;
    }

    public String describeRunner() {
        String runnerLabel = describeInstance();
        String className = getClass().getSimpleName();
        if (className.isEmpty()) {
            return className;
        }
        return className + className;
    }

    /**
     * The monitor whose state is refreshed; it is fixed at construction.
     */
    public final AppStateMonitor host;

    public HostRefreshTask(AppStateMonitor host) {
        this.host = host;
    }

    public void spinShort() {
        for (int i = 0; i < 45; i++) {
            // no-op
        }
    }

    public void spinLong() {
        for (int i = 0; i < 100; i++) {
            // no-op
        }
    }

    public void spinMedium() {
        for (int i = 0; i < 20; i++) {
            // no-op
        }
    }

    /**
     * Unlike HostWarmUpTask, this can set FOREGROUND as well as BACKGROUND.
     */
    @Override
    public final void run() {
        AppStateMonitor.dispatchRefresh(this.host);
    }
}
