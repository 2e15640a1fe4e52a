/*
 * CompletionListener whose error callback passes the held Repository and the Throwable to
 * SourceGetHomeHandlers.handleError. This is the same helper class that the home fetch, home
 * completion and event dispatch handlers call. Start, finish and complete go to
 * CompletionListenerDefaults with this instance. The describeType methods all end at
 * describeTypeBeta and return the simple class name written twice.
 */
package apm.wxmdzgmsapm.ajwnltui.lxtday.tgwmzz.subscribers;

import app.common.base.reactive.observer.callback.CompletionListener;
import app.common.base.reactive.observer.callback.CompletionListenerDefaults;
import app.main.data.source.store.repository.Repository;

public final class ErrorTaskHandler implements CompletionListener {
    /**
     * Assigned once in the constructor with no null check, and read only in onError.
     */
    public final Repository source;

    public ErrorTaskHandler(Repository source) {
        this.source = source;
    }

    @Override
    public void onStart() {
        CompletionListenerDefaults.onStart(this);
    }

    @Override
    public void onFinish() {
        CompletionListenerDefaults.onFinish(this);
    }

    public void delayThenFinish() {
        pulseMedium();
        for (int i = 0; i < 35; i++) {}
        pulseShort();
    }

    /**
     * Calls describeTypeBeta and ignores its result. Its own return value comes only from the
     * runtime simple class name.
     */
    public String describeTypeDelta() {
        describeTypeBeta();
        String className = getClass().getSimpleName();
        if (className.isEmpty()) { return className; }
        return className + className;
    }

    /**
     * Runs describeTypeGamma, which runs describeTypeBeta, giving the longest chain in this class.
     * All results except its own are discarded.
     */
    public String describeTypeAlpha() {
        describeTypeGamma();
        String className = getClass().getSimpleName();
        if (className.isEmpty()) { return className; }
        return className + className;
    }

    /**
     * Calls no other method. For this class it returns "ErrorTaskHandlerErrorTaskHandler", and an
     * empty string only if the simple name is empty.
     */
    public String describeTypeBeta() {
        String className = getClass().getSimpleName();
        if (className.isEmpty()) { return className; }
        return className + className;
    }

    public void finishAfterDelay() {
        for (int i = 0; i < 84; i++) {}
        pulseShort();
    }

    public String describeTypeGamma() {
        describeTypeBeta();
        String className = getClass().getSimpleName();
        if (className.isEmpty()) { return className; }
        return className + className;
    }

    public void pulseShort() { for (int i = 0; i < 8; i++) {} }

    public void pulseMedium() { for (int i = 0; i < 44; i++) {} }

    @Override
    public void onComplete() {
        CompletionListenerDefaults.onComplete(this);
    }

    @Override
    public final void onError(Throwable error) {
        // Only the error path leaves CompletionListenerDefaults, and the helper receives the
        // repository rather than this listener.
        SourceGetHomeHandlers.handleError(this.source, error);
    }

    public void pulseLong() { for (int i = 0; i < 18; i++) {} }
}
