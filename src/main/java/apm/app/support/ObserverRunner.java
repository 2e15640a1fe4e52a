/*
 * Wraps a DialogBuilder.MyLifecycleObserver as a no-argument Callback. Each call() hands the
 * observer to the static MyLifecycleObserver.dispatch.
 */
package apm.app.support;

import callback.Callback;
import apm.wxmdzgmsapm.widgets.DialogBuilder;

/**
 * <p>{@link DialogBuilder.MyLifecycleObserver} 的辅助类</p>
 */
public final class ObserverRunner implements Callback {

    /**
     * Fixed at construction and passed to dispatch unchanged on every call.
     */
    public final DialogBuilder.MyLifecycleObserver observer;

    public void spinA() {
        for (int i = 0; i < 65; i++) {}
        spinB();
    }

    public void spinB() {
        for (int i = 0; i < 38; i++) {}
    }

    public String nameX1() {
        nameX2();
        String className = getClass().getSimpleName();
        // Example: returns "ObserverRunnerObserverRunner".
        return className.isEmpty() ? className : className + className;
    }

    public String nameX2() {
        String className = getClass().getSimpleName();
        return className.isEmpty() ? className : className + className;
    }

    public ObserverRunner(DialogBuilder.MyLifecycleObserver observer) {
        this.observer = observer;
    }

    @Override
    public final void call() {
        // Can run any number of times, and each run dispatches the same observer again.
        DialogBuilder.MyLifecycleObserver.dispatch(observer);
    }
}
