/*
 * Empty bodies that CompletionListener implementations can call for start, cancel and completion.
 * onError has no default here, so each listener handles its own errors.
 */
package apm.lib.core.net.request.listener;

/** What a CompletionListener does by default on start, cancel and completion: nothing. */
public final class CompletionListenerDefaults {
    private CompletionListenerDefaults() { }

    public static void onStart(CompletionListener listener) { }

    public static void onCancel(CompletionListener listener) { }

    public static void onComplete(CompletionListener listener) { }
}
