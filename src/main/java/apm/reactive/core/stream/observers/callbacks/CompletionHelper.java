/*
 * Empty default bodies for the stream CompletionListener, which implementations can call from
 * onAttach, onDetach and onComplete. There is no onError default, so each listener handles its own
 * errors.
 */
package apm.reactive.core.stream.observers.callbacks;

/**
 * The default behaviour of a CompletionListener: attaching, detaching and completing need nothing
 * more from it.
 */
public final class CompletionHelper {

    private CompletionHelper() {
    }

    public static void onAttach(CompletionListener listener) {
    }

    public static void onDetach(CompletionListener listener) {
    }

    public static void onComplete(CompletionListener listener) {
    }
}
