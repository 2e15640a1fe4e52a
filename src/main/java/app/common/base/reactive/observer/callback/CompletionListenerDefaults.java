/*
 * Static no-op bodies that a CompletionListener can delegate to; there is none for onError, which
 * every implementation writes itself.
 */
package app.common.base.reactive.observer.callback;

/** What a CompletionListener does by default on start, completion and finish: nothing. */
public final class CompletionListenerDefaults {
    private CompletionListenerDefaults() { }

    public static void onStart(CompletionListener listener) { }

    public static void onComplete(CompletionListener listener) { }

    public static void onFinish(CompletionListener listener) { }
}
