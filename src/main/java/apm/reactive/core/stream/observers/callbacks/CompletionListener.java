/*
 * The callbacks a stream makes to one observer over its life; Subscriber extends this interface.
 */
package apm.reactive.core.stream.observers.callbacks;

/**
 * Observes a stream: attached when it starts, then told that it completed or failed, then
 * detached.
 */
public interface CompletionListener {

    void onAttach();

    void onDetach();

    void onComplete();

    void onError(Throwable e);
}
