/*
 * Holds one request's three callbacks. deliver hands each response, together with this handler, to
 * the response callback, and complete runs the completion callback. handleError runs the error
 * callback. The handler keeps no state and makes no checks, so the order of calls and any repeats
 * are up to its callers.
 */
package apm.app.support;

import callback.Callback;
import apm.lib.core.net.request.listener.CompletionListener;
import callback.ItemCallback;
import x5.Session;
import x5.Subscription;

/**
 * One running request of the repository. Whoever fetches for it hands it what came back: each
 * response to deliver, then complete; an error goes to its listener, whose CompletionHandler passes
 * it back here. Each goes on to the subscriber that the repository made for it.
 */
public final class RequestHandler implements Subscription, Session {
    /** What the request does with each response it is handed. */
    public interface ResponseCallback {
        void call(RequestHandler request, Object response);
    }

    /** The request's listener: an error reported to it fails the request. */
    public final CompletionListener listener = new CompletionHandler(this);
    private final ResponseCallback onResponse;
    private final ItemCallback<Throwable> onError;
    private final Callback onComplete;

    public RequestHandler(ResponseCallback onResponse, ItemCallback<Throwable> onError, Callback onComplete) {
        this.onResponse = onResponse;
        this.onError = onError;
        this.onComplete = onComplete;
    }

    public void deliver(Object response) {
        // The handler passes itself so the response callback can act on the request that the
        // response came for.
        onResponse.call(this, response);
    }

    public void complete() {
        onComplete.call();
    }

    /**
     * Static, so the CompletionHandler can reach the private error callback through its owner.
     */
    public static void handleError(RequestHandler owner, Throwable throwable) {
        owner.onError.call(throwable);
    }
}
