/*
 * TaskCallback whose success path casts the result to EventPayload and passes it, with the held
 * Repository and the x5 Subscription, to SourceGetHomeHandlers.handleSuccess. Failure, start and
 * finish go to TaskCallbackDefaults together with this instance and the subscription. The
 * remaining methods return the doubled simple class name or only call each other.
 */
package apm.wxmdzgmsapm.ajwnltui.lxtday.tgwmzz.subscribers;

import app.common.base.task.result.callback.TaskCallback;
import app.common.base.task.result.callback.TaskCallbackDefaults;
import app.main.model.event.EventPayload;
import app.main.data.source.store.repository.Repository;

import x5.Subscription;

public final class EventDispatchHandler implements TaskCallback {
    /**
     * Set in the constructor without a null check, and read only when onSuccess forwards it.
     */
    public final Repository source;

    public EventDispatchHandler(Repository source) {
        this.source = source;
    }

    @Override
    public void onFailure(Subscription subscription, Throwable error) {
        TaskCallbackDefaults.onFailure(this, subscription, error);
    }

    /**
     * Calls describeTypeBeta first, discards its result, then doubles the simple class name
     * itself.
     */
    public String describeTypeAlpha() {
        describeTypeBeta();
        String className = getClass().getSimpleName();
        if (className.isEmpty()) { return className; }
        return className + className;
    }

    public String describeTypeBeta() {
        String className = getClass().getSimpleName();
        if (className.isEmpty()) { return className; }
        return className + className;
    }

    public void pulseShort() { for (int i = 0; i < 20; i++) {} }

    public void pulseMedium() { for (int i = 0; i < 44; i++) {} }

    public void finishAfterDelay() {
        pulseMedium();
        for (int i = 0; i < 43; i++) {}
    }

    public void pulseLong() { for (int i = 0; i < 27; i++) {} }

    @Override
    public final void onSuccess(Subscription subscription, Object result) {
        // The cast assumes the task yields an EventPayload. Any other non-null result throws
        // ClassCastException before handleSuccess runs, while a null result passes the cast and
        // reaches the helper as null.
        SourceGetHomeHandlers.handleSuccess(
            this.source, subscription, (EventPayload) result);
    }

    @Override
    public void onStart(Subscription subscription) {
        TaskCallbackDefaults.onStart(this, subscription);
    }

    @Override
    public void onFinish(Subscription subscription) {
        TaskCallbackDefaults.onFinish(this, subscription);
    }
}
