/*
 * The same request callbacks, with finish before complete; RequestObserverDefaults covers all but
 * onStart.
 */
package app.common.base.reactive.observer.callback;

/** Told when a request starts, finishes, completes or fails. */
public interface RequestObserver {
    void onStart();

    void onFinish();

    void onComplete();

    void onError(Throwable error);
}
