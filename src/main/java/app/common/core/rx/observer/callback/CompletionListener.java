/*
 * Stream callbacks; CompletionHelper in this package holds no-op bodies for them.
 */
package app.common.core.rx.observer.callback;

/** Told when a stream starts, stops, completes or fails. */
public interface CompletionListener {
    void onStart();

    void onStop();

    void onComplete();

    void onError(Throwable throwable);
}
