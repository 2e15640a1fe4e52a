/*
 * Connects an EventListener session to a Repository. Each item from onNext is cast to EventPayload
 * and passed with its Session to DataCallbacks.notifyNext for the target. Subscribe, close and
 * error events go to EventListenerHelper, which receives this listener and the session. The target
 * is final and set in the constructor.
 */
package apm.wxmdzgmsapm.ajwnltui.lxtday.tgwmzz.subscribers;

import app.common.core.network.request.listener.EventListener;
import app.common.core.network.request.listener.EventListenerHelper;
import app.main.model.event.EventPayload;
import app.main.data.source.store.repository.Repository;

import x5.Session;

public final class EventSubscriber implements EventListener {

    public void runSetup() {
        for (int i = 0; i < 12; i++) {}
        spinMedium();
    }

    public String describeFirst() {
        String v = getClass().getSimpleName();
        if (v.isEmpty()) {
            return v;
        } else {
            return v + v;
        }
    }

    public final Repository target;

    public EventSubscriber(Repository target) {
        this.target = target;
    }

    @Override
    public void onError(Session session, Throwable error) {
        EventListenerHelper.fail(this, session, error);
    }

    public void spinMedium() {
        for (int i = 0; i < 77; i++) {}
    }

    @Override
    public final void onNext(Session session, Object item) {
        DataCallbacks.notifyNext(target, session, (EventPayload) item);
    }

    @Override
    public void onSubscribe(Session session) {
        EventListenerHelper.attach(this, session);
    }

    @Override
    public void onClose(Session session) {
        EventListenerHelper.detach(this, session);
    }
}
