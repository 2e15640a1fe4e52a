/*
 * Request callbacks; CompletionListenerDefaults gives no default for onError.
 */
package app.common.base.reactive.observer.callback;

/** Told when a request starts, completes, finishes or fails. */
public interface CompletionListener {
    void onStart();

    void onComplete();

    void onFinish();

    void onError(Throwable error);
}
