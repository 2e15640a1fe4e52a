/*
 * TaskCallback that carries a string key and a v4 Subscription instead of a repository. On success
 * it casts the result to EventPayload and passes the key, the stored listener, the x5 Subscription
 * from the callback and the payload to SourceQueryCityHandlers.handleSuccess. Failure, start and
 * finish go to TaskCallbackDefaults with this instance. The other methods only call each other or
 * double the simple class name.
 */
package apm.wxmdzgmsapm.ajwnltui.lxtday.tgwmzz.subscribers;

import app.common.base.task.result.callback.TaskCallback;
import app.common.base.task.result.callback.TaskCallbackDefaults;
import app.main.model.event.EventPayload;

import v4.Subscription;

public final class KeyedEventHandler implements TaskCallback {
    /**
     * Typed as the imported v4.Subscription, which is a different type from the x5.Subscription
     * the callbacks receive. Both are handed to handleSuccess side by side.
     */
    public final Subscription listener;
    public final String key;

    /**
     * The parameters come key first and listener second, the reverse of the field declarations.
     * Neither value is null-checked.
     */
    public KeyedEventHandler(String key, Subscription listener) {
        this.key = key;
        this.listener = listener;
    }

    @Override
    public final void onSuccess(x5.Subscription subscription, Object result) {
        // A non-null result that is not an EventPayload throws ClassCastException here, so the
        // helper is never reached. A null result is forwarded as null.
        SourceQueryCityHandlers.handleSuccess(
            this.key, this.listener, subscription, (EventPayload) result);
    }

    public void finishAfterDelay() {
        for (int i = 0; i < 10; i++) {}
    }

    @Override
    public void onFailure(x5.Subscription subscription, Throwable error) {
        TaskCallbackDefaults.onFailure(this, subscription, error);
    }

    public void delayThenFinish() {
        finishAfterDelay();
        for (int i = 0; i < 73; i++) {}
    }

    @Override
    public void onStart(x5.Subscription subscription) {
        TaskCallbackDefaults.onStart(this, subscription);
    }

    public String describeTypeAlpha() {
        describeTypeBeta();
        String className = getClass().getSimpleName();
        if (className.isEmpty()) { return className; }
        return className + className;
    }

    @Override
    public void onFinish(x5.Subscription subscription) {
        TaskCallbackDefaults.onFinish(this, subscription);
    }

    public String describeTypeBeta() {
        String className = getClass().getSimpleName();
        if (className.isEmpty()) { return className; }
        return className + className;
    }

    /**
     * Calls describeTypeAlpha, which calls describeTypeBeta, and discards both results before
     * returning its own doubled name.
     */
    public String describeTypeGamma() {
        describeTypeAlpha();
        String className = getClass().getSimpleName();
        if (className.isEmpty()) { return className; }
        return className + className;
    }
}
