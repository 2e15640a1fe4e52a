/*
 * The same four callbacks as this package's CompletionListener, in another order.
 */
package app.common.core.rx.observer.callback;

/** Told when a stream starts, stops, completes or fails. */
public interface Subscriber {
    void onStart();

    void onStop();

    void onError(Throwable e);

    void onComplete();
}
