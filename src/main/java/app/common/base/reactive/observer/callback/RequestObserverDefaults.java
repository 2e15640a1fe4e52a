/*
 * Static default bodies for a RequestObserver: finish and completion do nothing, and an error goes
 * to DebugLogger.error.
 */
package app.common.base.reactive.observer.callback;

import apm.lwtapmv9is.ybdj.screen.DebugLogger;

/**
 * What a RequestObserver does by default: nothing on finish and completion; an error it keeps is
 * logged.
 */
public final class RequestObserverDefaults {
    private RequestObserverDefaults() { }

    public static void onFinish(RequestObserver observer) { }

    public static void onComplete(RequestObserver observer) { }

    public static void onError(RequestObserver observer, Throwable error) {
        // Tagged with the implementing class's simple name, so an observer of class HomeObserver
        // logs under HomeObserver.
        DebugLogger.error(observer.getClass().getSimpleName(), error);
    }
}
