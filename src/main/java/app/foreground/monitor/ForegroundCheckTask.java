/*
 * Queued by AppStateMonitor on each ON_RESUME event. When run, it re-checks the running processes
 * and stores FOREGROUND or BACKGROUND through the monitor's locked updateState.
 */
package app.foreground.monitor;

public final class ForegroundCheckTask implements Runnable {
    /**
     * Runs 61 empty iterations, then spinShort's 77, and changes no state.
     */
    public void prepareAndSettle() {
        for (int i = 0; i < 61; i++) {
            // no-op
        }
        spinShort();
    }

    public void settleAfterDelay() {
        for (int i = 0; i < 64; i++) {
            // no-op
        }
        spinShort();
    }

    /**
     * Calls describeInstance and returns the simple class name doubled. describeClass reaches the
     * same result by way of describeTask.
     */
    public String describeTask() {
        String taskLabel = describeInstance();
        String className = getClass().getSimpleName();
        if (className.isEmpty()) {
            return className;
        }
        return className + className;
    }

    public String describeClass() {
        String taskLabel = describeTask();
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

    /**
     * The monitor to refresh; it is never reassigned.
     */
    public final AppStateMonitor monitor;

    public ForegroundCheckTask(AppStateMonitor monitor) {
        this.monitor = monitor;
    }

    public void spinShort() {
        for (int i = 0; i < 77; i++) {
            // no-op
        }
    }

    public void spinLong() {
        for (int i = 0; i < 53; i++) {
            // no-op
        }
    }

    /**
     * Work done here, such as the process query and any callback dispatch, happens on the thread
     * that runs the task.
     */
    @Override
    public final void run() {
        // 刷新前后台状态
        AppStateMonitor.dispatchRefresh(this.monitor);
    }
}
