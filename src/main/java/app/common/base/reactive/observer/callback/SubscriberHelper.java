/*
 * Static defaults that a Subscriber can delegate to: start and finish do nothing, and an error is
 * logged.
 */
package app.common.base.reactive.observer.callback;

import apm.lwtapmv9is.ybdj.screen.DebugLogger;

/** What a Subscriber does by default: nothing on start and finish; an error it keeps is logged. */
public final class SubscriberHelper {
    private SubscriberHelper() { }

    public static void onStart(Subscriber subscriber) { }

    public static void onFinish(Subscriber subscriber) { }

    public static void onError(Subscriber subscriber, Throwable error) {
        // The tag is the subscriber's simple class name, which shows which implementation failed.
        DebugLogger.error(subscriber.getClass().getSimpleName(), error);
    }
}
