/*
 * Static defaults for TaskCallback's start, failure and finish; onSuccess has none, so each
 * callback supplies its own.
 */
package app.common.base.task.result.callback;

import apm.lwtapmv9is.ybdj.screen.DebugLogger;
import x5.Subscription;

/** What a TaskCallback does by default: nothing on start and finish; a failure is logged. */
public final class TaskCallbackDefaults {
    private TaskCallbackDefaults() { }

    public static void onStart(TaskCallback callback, Subscription subscription) { }

    public static void onFailure(TaskCallback callback, Subscription subscription, Throwable error) {
        // The subscription is not logged, only the error, tagged with the callback's simple class
        // name.
        DebugLogger.error(callback.getClass().getSimpleName(), error);
    }

    public static void onFinish(TaskCallback callback, Subscription subscription) { }
}
