/*
 * Subscriber that passes its held Repository to SourceGetHomeHandlers.handleComplete when the
 * observed sequence completes. Start, finish and error are sent to SubscriberHelper with this
 * instance. The describeType methods form one chain, Alpha to Beta to Gamma, and each returns the
 * simple class name written twice.
 */
package apm.wxmdzgmsapm.ajwnltui.lxtday.tgwmzz.subscribers;

import app.common.base.reactive.observer.callback.SubscriberHelper;
import app.common.base.reactive.observer.callback.Subscriber;
import app.main.data.source.store.repository.Repository;

public final class HomeCompleteHandler implements Subscriber {
    /**
     * Assigned once in the constructor, with no null check. It is used only by onComplete.
     */
    public final Repository source;

    public HomeCompleteHandler(Repository source) {
        this.source = source;
    }

    @Override
    public void onStart() {
        SubscriberHelper.onStart(this);
    }

    public void finishAfterDelay() {
        for (int i = 0; i < 55; i++) {}
        pulseShort();
    }

    public String describeTypeBeta() {
        describeTypeGamma();
        String className = getClass().getSimpleName();
        if (className.isEmpty()) { return className; }
        return className + className;
    }

    /**
     * Calls describeTypeBeta, which calls describeTypeGamma, and discards both results before
     * building "HomeCompleteHandlerHomeCompleteHandler" from the runtime class name.
     */
    public String describeTypeAlpha() {
        describeTypeBeta();
        String className = getClass().getSimpleName();
        if (className.isEmpty()) { return className; }
        return className + className;
    }

    public void pulseMedium() { for (int i = 0; i < 49; i++) {} }

    @Override
    public void onFinish() {
        SubscriberHelper.onFinish(this);
    }

    @Override
    public final void onComplete() {
        // Completion is the only callback routed away from SubscriberHelper. The helper gets the
        // repository, not this subscriber.
        SourceGetHomeHandlers.handleComplete(this.source);
    }

    public String describeTypeGamma() {
        String className = getClass().getSimpleName();
        if (className.isEmpty()) { return className; }
        return className + className;
    }

    @Override
    public void onError(Throwable error) {
        SubscriberHelper.onError(this, error);
    }

    public void pulseShort() { for (int i = 0; i < 8; i++) {} }
}
