/*
 * Static handlers that map the result request's start, success, failure and completion onto the
 * repository's result state. Each makes one call and checks nothing, so a null repository throws
 * NullPointerException.
 */
package apm.wxmdzgmsapm.ajwnltui.lxtday.tgwmzz.subscribers;

import app.main.data.source.store.repository.Repository;
import app.main.model.event.EventPayload;
import x5.Subscription;

/** Puts the events of the result request into the repository's result state. */
public final class ResultCallbacks {
    private ResultCallbacks() { }

    public static void handleStart(Repository source) {
        source.result.start();
    }

    /**
     * The subscription is not used; only the payload reaches result.store.
     */
    public static void handleSuccess(Repository source, Subscription subscription, EventPayload payload) {
        source.result.store(payload);
    }

    public static void notifyFailure(Repository target, Throwable throwable) {
        target.result.fail(throwable);
    }

    public static void notifyDone(Repository target) {
        target.result.finish();
    }
}
