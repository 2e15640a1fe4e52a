/*
 * Stream callbacks; SubscriberHelper covers start, finish and error, and leaves onComplete to each
 * implementation.
 */
package app.common.base.reactive.observer.callback;

/** Told when a request's stream starts, finishes, completes or fails. */
public interface Subscriber {
    void onStart();

    void onFinish();

    void onComplete();

    void onError(Throwable error);
}
