package apm.reactive.core.stream.observers.callbacks;

/**
 * The CompletionListener that ends a stream's pipe; piping it gives back the stream's
 * Subscription.
 */
public interface Subscriber extends CompletionListener {
}
