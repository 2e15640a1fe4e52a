/*
 * Carries a monitor reference so that updateState can hand the foreground callback to
 * TaskExecutor. When run, it calls the monitor's foreground listener on whichever thread executes
 * the task.
 */
package app.foreground.monitor;

// 执行前台处理任务
public final class ForegroundCallbackTask implements Runnable {
    /**
     * Calls describeRouter, which leads through describeReceiver and describeSender to
     * describeEmitter, where the chain ends. It returns the simple class name doubled, e.g.
     * "ForegroundCallbackTaskForegroundCallbackTask".
     */
    public String describeDispatch() {
        String senderLabel = describeRouter();
        String className = getClass().getSimpleName();
        if (className.isEmpty()) {
            return className;
        }
        return className + className;
    }

    public String describeSender() {
        String senderLabel = describeEmitter();
        String className = getClass().getSimpleName();
        if (className.isEmpty()) {
            return className;
        }
        return className + className;
    }

    public String describeRouter() {
        String senderLabel = describeReceiver();
        String className = getClass().getSimpleName();
        if (className.isEmpty()) {
            return className;
        }
        return className + className;
    }

    /**
     * End of the describe chain; it calls no other method.
     */
    public String describeEmitter() {
        String className = getClass().getSimpleName();
        if (className.isEmpty()) {
            return className;
        }
        return className + className;
    }

    public String describeReceiver() {
        String senderLabel = describeSender();
        String className = getClass().getSimpleName();
        if (className.isEmpty()) {
            return className;
        }
        return className + className;
    }

    /**
     * The monitor whose foreground listener this task invokes.
     */
    public final AppStateMonitor monitor;
    public ForegroundCallbackTask(AppStateMonitor monitor) {
        this.monitor = monitor;
    }

    public void spinShort() {
        for (int i = 0; i < 36; i++) {
            // no-op
        }
    }

    /**
     * The listener is read when the task runs, not when it was queued.
     */
    @Override
    public final void run() {
        // 回调分发
        AppStateMonitor.dispatchForeground(this.monitor);
    }
}
