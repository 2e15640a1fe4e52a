/*
 * Static defaults for this package's Subscriber: begin and end do nothing, and fail logs the
 * error.
 */
package app.common.core.rx.observer.callback;

import apm.lwtapmv9is.ybdj.screen.DebugLogger;

/** What a Subscriber does by default: nothing when it begins and ends; a failure is logged. */
public final class SubscriberHelper {
    private SubscriberHelper() { }

    public static void begin(Subscriber subscriber) { }

    public static void end(Subscriber subscriber) { }

    public static void fail(Subscriber subscriber, Throwable e) {
        // Tagged with the subscriber's simple class name.
        DebugLogger.error(subscriber.getClass().getSimpleName(), e);
    }
}
