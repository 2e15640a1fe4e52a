/*
 * Its run performs the monitor's timer check at once, on the running thread. That check can only
 * move the state to BACKGROUND.
 */
package app.foreground.monitor;

/**
 * Runnable that only passes the held host to AppStateMonitor.dispatchWarmUp, so the warm-up can be
 * queued.
 */
public final class HostWarmUpTask implements Runnable {
    /**
     * Runs spinMedium's 41 empty iterations, then 8 more, then spinShort's 22, and changes no
     * state.
     */
    public void warmUpAndSettle() {
        spinMedium();
        for (int i = 0; i < 8; i++) {
            // no-op
        }
        spinShort();
    }

    /**
     * Calls describeWorker, then returns the simple class name doubled, e.g.
     * "HostWarmUpTaskHostWarmUpTask".
     */
    public String describeJob() {
        String workerLabel = describeWorker();
        String className = getClass().getSimpleName();
        if (className.isEmpty()) {
            return className;
        }
        return className + className;
    }

    public String describeWorker() {
        String className = getClass().getSimpleName();
        if (className.isEmpty()) {
            return className;
        }
        return className + className;
    }

    /**
     * The monitor whose timer check is run; it is fixed at construction.
     */
    public final AppStateMonitor host;

    public HostWarmUpTask(AppStateMonitor host) {
        this.host = host;
    }

    public void spinShort() {
        for (int i = 0; i < 22; i++) {
            // no-op
        }
    }

    public void spinMedium() {
        for (int i = 0; i < 41; i++) {
            // no-op
        }
    }

    /**
     * If the app is found in the foreground, nothing changes.
     */
    @Override
    public final void run() {
        AppStateMonitor.dispatchWarmUp(this.host);
    }
}
