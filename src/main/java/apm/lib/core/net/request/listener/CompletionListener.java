/*
 * Callbacks a network request makes while it runs: its start, then a cancel, completion or error.
 */
package apm.lib.core.net.request.listener;

/** Listener of a network request: its start, cancel, completion and error. */
public interface CompletionListener {
    void onStart();

    void onCancel();

    void onComplete();

    void onError(Throwable throwable);
}
