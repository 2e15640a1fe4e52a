/*
 * Static handlers that map the home request's start, success, error and complete events onto the
 * repository's home state, one method each for its start, store, fail and finish.
 */
package apm.wxmdzgmsapm.ajwnltui.lxtday.tgwmzz.subscribers;

import app.main.data.source.store.repository.Repository;
import app.main.model.event.EventPayload;
import x5.Subscription;

/** Puts the events of the home request into the repository's home state. */
public final class SourceGetHomeHandlers {
    private SourceGetHomeHandlers() { }

    public static void handleStart(Repository source) {
        source.home.start();
    }

    /**
     * The subscription is ignored; only the payload reaches home.store.
     */
    public static void handleSuccess(Repository source, Subscription subscription, EventPayload payload) {
        source.home.store(payload);
    }

    public static void handleError(Repository source, Throwable error) {
        source.home.fail(error);
    }

    public static void handleComplete(Repository source) {
        source.home.finish();
    }
}
