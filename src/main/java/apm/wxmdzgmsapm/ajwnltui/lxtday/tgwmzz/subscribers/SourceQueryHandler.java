/*
 * RequestObserver whose start callback passes the held Repository to
 * SourceQueryCityHandlers.handleStart. Finish, error and complete are delegated to
 * RequestObserverDefaults with this instance. describeTypeAlpha calls describeTypeBeta, and each
 * returns the simple class name written twice.
 */
package apm.wxmdzgmsapm.ajwnltui.lxtday.tgwmzz.subscribers;

import app.common.base.reactive.observer.callback.RequestObserver;
import app.common.base.reactive.observer.callback.RequestObserverDefaults;
import app.main.data.source.store.repository.Repository;

public final class SourceQueryHandler implements RequestObserver {
    /**
     * Assigned once in the constructor with no null check. It is used only by onStart.
     */
    public final Repository source;

    public SourceQueryHandler(Repository source) {
        this.source = source;
    }

    @Override
    public void onFinish() {
        RequestObserverDefaults.onFinish(this);
    }

    public void finishAfterDelay() {
        pulseShort();
        for (int i = 0; i < 95; i++) {}
    }

    public String describeTypeBeta() {
        String className = getClass().getSimpleName();
        if (className.isEmpty()) { return className; }
        return className + className;
    }

    @Override
    public void onError(Throwable error) {
        RequestObserverDefaults.onError(this, error);
    }

    public void pulseMedium() { for (int i = 0; i < 56; i++) {} }

    @Override
    public final void onStart() {
        // Start is the only callback routed away from RequestObserverDefaults. The helper receives
        // the repository, not this observer.
        SourceQueryCityHandlers.handleStart(this.source);
    }

    /**
     * Calls describeTypeBeta and ignores its result. It returns
     * "SourceQueryHandlerSourceQueryHandler", or an empty string when the simple name is empty.
     */
    public String describeTypeAlpha() {
        describeTypeBeta();
        String className = getClass().getSimpleName();
        if (className.isEmpty()) { return className; }
        return className + className;
    }

    public void pulseShort() { for (int i = 0; i < 30; i++) {} }

    @Override
    public void onComplete() {
        RequestObserverDefaults.onComplete(this);
    }

    public void pulseLong() { for (int i = 0; i < 37; i++) {} }
}
