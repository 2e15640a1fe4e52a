/*
 * Static handlers that turn the epidemic stream's next, error and complete events into calls on
 * the repository's epidemic state. None of them checks the repository, so a null target throws
 * NullPointerException when epidemic is read.
 */
package apm.wxmdzgmsapm.ajwnltui.lxtday.tgwmzz.subscribers;

import app.main.data.source.store.repository.Repository;
import app.main.model.event.EventPayload;
import x5.Session;

/** Puts the events of the epidemic data stream into the repository: the last item is its payload. */
public final class DataCallbacks {
    private DataCallbacks() { }

    public static void notifyNext(Repository target, Session session, EventPayload payload) {
        // The session is not used; each payload is handed to store in turn.
        target.epidemic.store(payload);
    }

    public static void notifyError(Repository target, Throwable throwable) {
        target.epidemic.fail(throwable);
    }

    public static void notifyComplete(Repository target) {
        target.epidemic.finish();
    }
}
