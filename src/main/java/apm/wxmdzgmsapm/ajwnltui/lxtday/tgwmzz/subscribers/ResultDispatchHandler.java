/*
 * Task callback that stores a successful task's result in the repository's result state: onSuccess
 * casts the result to EventPayload and passes it to ResultCallbacks.handleSuccess, which calls
 * source.result.store. Start, finish and failure go only to TaskCallbackDefaults with this
 * callback, so result.start, result.fail and result.finish are never called from here. In the
 * shown code, result.start comes from ResultFetchHandler.
 */
package apm.wxmdzgmsapm.ajwnltui.lxtday.tgwmzz.subscribers;

import app.common.base.task.result.callback.TaskCallback;
import app.common.base.task.result.callback.TaskCallbackDefaults;
import app.main.model.event.EventPayload;
import app.main.data.source.store.repository.Repository;

import x5.Subscription;

/**
 * Task callback whose success results go with the repository to ResultCallbacks, the group that
 * also handles ResultFetchHandler's start. Start, finish and failure use TaskCallbackDefaults.
 */
public final class ResultDispatchHandler implements TaskCallback {
    public final Repository source;

    /**
     * The repository is fixed once set. Every success result is delivered alongside it.
     */
    public ResultDispatchHandler(Repository source) {
        // Not checked for null. A null source makes onSuccess throw NullPointerException inside
        // ResultCallbacks when it reads source.result.
        this.source = source;
    }

    public void finishAfterDelay() {
        pulseLong();
        for (int i = 0; i < 83; i++) {}
    }

    @Override
    public void onFailure(Subscription subscription, Throwable error) {
        // Failures are not routed to ResultCallbacks; only TaskCallbackDefaults sees them,
        // together with this callback.
        TaskCallbackDefaults.onFailure(this, subscription, error);
    }

    /**
     * A null result reaches result.store as null. The subscription is passed on, but handleSuccess
     * ignores it.
     */
    @Override
    public final void onSuccess(Subscription subscription, Object result) {
        // The result must be an EventPayload or null. Any other type fails the cast with
        // ClassCastException, and ResultCallbacks is not called.
        ResultCallbacks.handleSuccess(this.source, subscription, (EventPayload) result);
    }

    public void delayThenFinish() {
        for (int i = 0; i < 84; i++) {}
        pulseMedium();
    }

    public String describeTypeGamma() {
        String className = getClass().getSimpleName();
        if (className.isEmpty()) { return className; }
        return className + className;
    }

    @Override
    public void onStart(Subscription subscription) {
        TaskCallbackDefaults.onStart(this, subscription);
    }

    public void pulseShort() { for (int i = 0; i < 73; i++) {} }

    public void pulseLong() { for (int i = 0; i < 59; i++) {} }

    public String describeTypeBeta() {
        describeTypeGamma();
        String className = getClass().getSimpleName();
        if (className.isEmpty()) { return className; }
        return className + className;
    }

    public String describeTypeAlpha() {
        describeTypeBeta();
        String className = getClass().getSimpleName();
        if (className.isEmpty()) { return className; }
        return className + className;
    }

    @Override
    public void onFinish(Subscription subscription) {
        TaskCallbackDefaults.onFinish(this, subscription);
    }

    public void pulseMedium() { for (int i = 0; i < 86; i++) {} }
}
