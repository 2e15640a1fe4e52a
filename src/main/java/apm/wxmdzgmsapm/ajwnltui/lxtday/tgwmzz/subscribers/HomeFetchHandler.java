/*
 * RequestObserver whose start callback passes the held Repository to
 * SourceGetHomeHandlers.handleStart. Finish, error and complete are delegated to
 * RequestObserverDefaults with this instance. The describeType methods return the simple class
 * name doubled. Gamma calls Alpha, Alpha calls Beta and Beta calls Delta, so the call chains end
 * at Delta.
 */
package apm.wxmdzgmsapm.ajwnltui.lxtday.tgwmzz.subscribers;

import app.common.base.reactive.observer.callback.RequestObserver;
import app.common.base.reactive.observer.callback.RequestObserverDefaults;
import app.main.data.source.store.repository.Repository;

public final class HomeFetchHandler implements RequestObserver {
    /**
     * Set once in the constructor without a null check, and read only by onStart.
     */
    public final Repository source;

    public HomeFetchHandler(Repository source) {
        this.source = source;
    }

    @Override
    public void onFinish() {
        RequestObserverDefaults.onFinish(this);
    }

    public void finishAfterDelay() {
        for (int i = 0; i < 42; i++) {}
        pulseMedium();
    }

    public String describeTypeAlpha() {
        describeTypeBeta();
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

    @Override
    public void onError(Throwable error) {
        RequestObserverDefaults.onError(this, error);
    }

    /**
     * Deepest chain here: one call runs Alpha, Beta and Delta before doubling the name. Only this
     * method's own computation reaches the caller.
     */
    public String describeTypeGamma() {
        describeTypeAlpha();
        String className = getClass().getSimpleName();
        if (className.isEmpty()) { return className; }
        return className + className;
    }

    @Override
    public void onComplete() {
        RequestObserverDefaults.onComplete(this);
    }

    /**
     * Calls nothing else. It returns "HomeFetchHandlerHomeFetchHandler" for this class, or an
     * empty string if the simple name is empty.
     */
    public String describeTypeDelta() {
        String className = getClass().getSimpleName();
        if (className.isEmpty()) { return className; }
        return className + className;
    }

    @Override
    public final void onStart() {
        // Start is the one callback that bypasses RequestObserverDefaults, and it hands the helper
        // the repository instead of this observer.
        SourceGetHomeHandlers.handleStart(this.source);
    }

    public void pulseMedium() { for (int i = 0; i < 48; i++) {} }
}
