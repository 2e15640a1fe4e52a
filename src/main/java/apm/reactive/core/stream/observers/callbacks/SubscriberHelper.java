/*
 * Empty bodies that Subscriber implementations call for attach, detach and error. Calling onError
 * here drops the throwable: nothing is logged or rethrown.
 */
package apm.reactive.core.stream.observers.callbacks;

/**
 * The default behaviour of a Subscriber: attaching and detaching need nothing more from it, and an
 * error is left to the stream's other listeners, so it ends the stream without reaching the
 * subscriber's work.
 */
public final class SubscriberHelper {

    private SubscriberHelper() {
    }

    public static void onAttach(Subscriber subscriber) {
    }

    public static void onDetach(Subscriber subscriber) {
    }

    public static void onError(Subscriber subscriber, Throwable e) {
    }
}
