/*
 * A two-call contract to start a stream of work and to stop it delivering.
 */
package app.common.core.rx.observer.callback;

/**
 * A stream of work made ready by its pipe: execute starts it, unsubscribe stops it delivering
 * anything more.
 */
public interface Subscription {

    void execute();

    void unsubscribe();
}
