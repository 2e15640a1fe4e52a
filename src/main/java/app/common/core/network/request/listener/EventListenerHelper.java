/*
 * Static defaults that an EventListener can delegate to: attach and detach do nothing, and fail
 * logs the error.
 */
package app.common.core.network.request.listener;

import apm.lwtapmv9is.ybdj.screen.DebugLogger;
import x5.Session;

/** What an EventListener does by default: nothing on attach and detach; a failure is logged. */
public final class EventListenerHelper {
    private EventListenerHelper() { }

    public static void attach(EventListener listener, Session session) { }

    public static void fail(EventListener listener, Session session, Throwable error) {
        // The session is ignored; DebugLogger.error gets the listener's simple class name and the
        // error.
        DebugLogger.error(listener.getClass().getSimpleName(), error);
    }

    public static void detach(EventListener listener, Session session) { }
}
