/*
 * Subscriber that holds a Repository and, when the observed sequence completes, hands that
 * repository to SourceQueryCityHandlers.handleComplete. Start, finish and error go to
 * SubscriberHelper, which receives this instance. The describeType methods each build a string
 * from the runtime simple class name, and some first call another of them and drop its result.
 */
package apm.wxmdzgmsapm.ajwnltui.lxtday.tgwmzz.subscribers;

import app.common.base.reactive.observer.callback.SubscriberHelper;
import app.common.base.reactive.observer.callback.Subscriber;
import app.main.data.source.store.repository.Repository;

public final class CityCompleteHandler implements Subscriber {
    /**
     * Set once in the constructor and never reassigned. It is passed unchanged to handleComplete,
     * and the constructor does no null check, so a null repository reaches that helper as null.
     */
    public final Repository source;

    public CityCompleteHandler(Repository source) {
        this.source = source;
    }

    @Override
    public void onStart() {
        SubscriberHelper.onStart(this);
    }

    /**
     * Calls describeTypeGamma first and ignores its result. It returns the simple class name
     * written twice, so this class gives "CityCompleteHandlerCityCompleteHandler", or an empty
     * string when the name is empty.
     */
    public String describeTypeBeta() {
        describeTypeGamma();
        String className = getClass().getSimpleName();
        if (className.isEmpty()) { return className; }
        return className + className;
    }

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
        // Completion is the only callback here that bypasses SubscriberHelper, and it passes the
        // repository instead of this subscriber.
        SourceQueryCityHandlers.handleComplete(this.source);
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

    public String describeTypeDelta() {
        describeTypeGamma();
        String className = getClass().getSimpleName();
        if (className.isEmpty()) { return className; }
        return className + className;
    }

    public void pulseShort() { for (int i = 0; i < 23; i++) {} }

    /**
     * Runs describeTypeDelta, which itself runs describeTypeGamma, before building its own doubled
     * name. Neither earlier result affects the return value.
     */
    public String describeTypeEpsilon() {
        describeTypeDelta();
        String className = getClass().getSimpleName();
        if (className.isEmpty()) { return className; }
        return className + className;
    }
}
