/*
 * Session callbacks, each given the x5.Session; none of EventListenerHelper's defaults takes an
 * item, so onNext has none.
 */
package app.common.core.network.request.listener;

import x5.Session;

/** Told of the events of a session: its opening, each item, an error and its closing. */
public interface EventListener {
    void onSubscribe(Session session);

    void onNext(Session session, Object item);

    void onError(Session session, Throwable error);

    void onClose(Session session);
}
