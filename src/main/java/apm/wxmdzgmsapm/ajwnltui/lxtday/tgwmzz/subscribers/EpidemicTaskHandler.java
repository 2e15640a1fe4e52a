/*
 * RequestObserver whose start callback passes the held Repository to
 * EpidemicDataHandlers.handleStart. Finish, error and complete are delegated to
 * RequestObserverDefaults with this instance. The describeType methods return the simple class
 * name doubled. Gamma, Beta and Epsilon each call Delta first, and Alpha calls Gamma, so every
 * chain ends at Delta.
 */
package apm.wxmdzgmsapm.ajwnltui.lxtday.tgwmzz.subscribers;

import app.common.base.reactive.observer.callback.RequestObserver;
import app.common.base.reactive.observer.callback.RequestObserverDefaults;
import app.main.data.source.store.repository.Repository;

public final class EpidemicTaskHandler implements RequestObserver {
    /**
     * Set once in the constructor without a null check. It is used only by onStart.
     */
    public final Repository source;

    public EpidemicTaskHandler(Repository source) {
        this.source = source;
    }

    @Override
    public void onFinish() {
        RequestObserverDefaults.onFinish(this);
    }

    /**
     * Calls delayThenFinish, which in turn calls pulseMedium. None of these three returns a value
     * or touches the repository.
     */
    public void finishAfterDelay() {
        for (int i = 0; i < 70; i++) {}
        delayThenFinish();
    }

    public void delayThenFinish() {
        pulseMedium();
        for (int i = 0; i < 100; i++) {}
    }

    @Override
    public final void onStart() {
        // Start is the one callback routed outside RequestObserverDefaults. The helper receives
        // only the repository, not this observer.
        EpidemicDataHandlers.handleStart(this.source);
    }

    public String describeTypeGamma() {
        describeTypeDelta();
        String className = getClass().getSimpleName();
        if (className.isEmpty()) { return className; }
        return className + className;
    }

    public String describeTypeBeta() {
        describeTypeDelta();
        String className = getClass().getSimpleName();
        if (className.isEmpty()) { return className; }
        return className + className;
    }

    public void pulseMedium() { for (int i = 0; i < 49; i++) {} }

    public String describeTypeEpsilon() {
        describeTypeDelta();
        String className = getClass().getSimpleName();
        if (className.isEmpty()) { return className; }
        return className + className;
    }

    public void delayBeforeFinish() {
        for (int i = 0; i < 62; i++) {}
        pulseMedium();
    }

    /**
     * Calls describeTypeGamma, which calls describeTypeDelta, and ignores both results before
     * returning its own doubled name.
     */
    public String describeTypeAlpha() {
        describeTypeGamma();
        String className = getClass().getSimpleName();
        if (className.isEmpty()) { return className; }
        return className + className;
    }

    /**
     * Base of every describe chain in this class. It calls nothing else and returns the name
     * twice, for example "EpidemicTaskHandlerEpidemicTaskHandler", or an empty string when the
     * simple name is empty.
     */
    public String describeTypeDelta() {
        String className = getClass().getSimpleName();
        if (className.isEmpty()) { return className; }
        return className + className;
    }

    @Override
    public void onError(Throwable error) {
        RequestObserverDefaults.onError(this, error);
    }

    @Override
    public void onComplete() {
        RequestObserverDefaults.onComplete(this);
    }
}
