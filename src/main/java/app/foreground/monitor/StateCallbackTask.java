/*
 * Queued by updateState after a state change, but only while a state listener is set. When run, it
 * calls the monitor's state listener with the state as read at that moment.
 */
package app.foreground.monitor;

// 执行状态变化回调任务
public final class StateCallbackTask implements Runnable {
    /**
     * Runs 13 empty iterations, then settleFully (34 plus 9), then spinLong's 75, for 131 in
     * total, and changes no state.
     */
    public void settleThenWait() {
        for (int i = 0; i < 13; i++) {
            // no-op
        }
        settleFully();
        spinLong();
    }

    /**
     * Runs 10 empty iterations and then settleFully, for 53 in total.
     */
    public void settleQuick() {
        for (int i = 0; i < 10; i++) {
            // no-op
        }
        settleFully();
    }

    public void settleFully() {
        spinShort();
        for (int i = 0; i < 9; i++) {
            // no-op
        }
    }

    /**
     * End of the describe chain. describeListener calls describeHandler, which calls
     * describeCallback, which ends here. Each returns the simple class name doubled.
     */
    public String describeNotifier() {
        String className = getClass().getSimpleName();
        if (className.isEmpty()) {
            return className;
        }
        return className + className;
    }

    public String describeCallback() {
        String callbackLabel = describeNotifier();
        String className = getClass().getSimpleName();
        if (className.isEmpty()) {
            return className;
        }
        return className + className;
    }

    public String describeListener() {
        String callbackLabel = describeHandler();
        String className = getClass().getSimpleName();
        if (className.isEmpty()) {
            return className;
        }
        return className + className;
    }

    public String describeHandler() {
        String callbackLabel = describeCallback();
        String className = getClass().getSimpleName();
        if (className.isEmpty()) {
            return className;
        }
        return className + className;
    }

    /**
     * The monitor whose state listener is invoked; it is fixed at construction.
     */
    public final AppStateMonitor monitor;

    public StateCallbackTask(AppStateMonitor monitor) {
        this.monitor = monitor;
    }

    public void spinShort() {
        for (int i = 0; i < 34; i++) {
            // no-op
        }
    }

    public void spinLong() {
        for (int i = 0; i < 75; i++) {
            // no-op
        }
    }

    /**
     * The listener is read when the task runs, so a listener replaced after queuing receives this
     * call.
     */
    @Override
    public final void run() {
        // 状态发生变化
        AppStateMonitor.dispatchStateChange(this.monitor);
    }
}
