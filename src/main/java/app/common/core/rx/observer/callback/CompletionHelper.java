/*
 * Static no-op bodies that take this package's CompletionListener; none of them covers onError,
 * which has no default here.
 */
package app.common.core.rx.observer.callback;

/** What a CompletionListener does by default when it begins, ends and finishes: nothing. */
public final class CompletionHelper {
    private CompletionHelper() { }

    public static void begin(CompletionListener listener) { }

    public static void end(CompletionListener listener) { }

    public static void finish(CompletionListener listener) { }
}
