/*
 * Request observer that marks the repository's result state as started: onStart calls
 * ResultCallbacks.handleStart, which calls source.result.start. Finish, complete and error are
 * passed with this observer to RequestObserverDefaults, so they never reach result.fail or
 * result.finish from here. Storing the results is done by ResultDispatchHandler, not by this
 * class.
 */
package apm.wxmdzgmsapm.ajwnltui.lxtday.tgwmzz.subscribers;

import app.common.base.reactive.observer.callback.RequestObserver;
import app.common.base.reactive.observer.callback.RequestObserverDefaults;
import app.main.data.source.store.repository.Repository;

/**
 * Request observer tied to one Repository. Only the start event gets its own handling, through
 * ResultCallbacks. Finish, complete and error go to RequestObserverDefaults.
 */
public final class ResultFetchHandler implements RequestObserver {
    public final Repository source;

    /**
     * The constructor does not check the repository, so a null is stored and later handed on to
     * the start handling unchanged.
     */
    public ResultFetchHandler(Repository source) {
        this.source = source;
    }

    @Override
    public final void onStart() {
        // Only the repository is passed, not this observer. The start handling therefore gets no
        // reference to the instance that fired it.
        ResultCallbacks.handleStart(this.source);
    }

    @Override
    public void onFinish() {
        // The defaults receive this observer itself, unlike onStart, which receives only the
        // repository.
        RequestObserverDefaults.onFinish(this);
    }

    public void delayLong() { for (int i = 0; i < 97; i++) {} }

    public void finishAfterLongDelay() {
        for (int i = 0; i < 59; i++) {}
        delayLong();
    }

    public String describeTypeBeta() {
        describeTypeAlpha();
        String className = getClass().getSimpleName();
        if (className.isEmpty()) { return className; }
        return className + className;
    }

    public String describeTypeAlpha() {
        describeTypeGamma();
        String className = getClass().getSimpleName();
        if (className.isEmpty()) { return className; }
        return className + className;
    }

    public void finishAfterShortDelay() {
        delayLong();
        for (int i = 0; i < 5; i++) {}
    }

    public String describeTypeGamma() {
        String className = getClass().getSimpleName();
        if (className.isEmpty()) { return className; }
        return className + className;
    }

    @Override
    public void onComplete() {
        RequestObserverDefaults.onComplete(this);
    }

    public void delayMedium() { for (int i = 0; i < 55; i++) {} }

    @Override
    public void onError(Throwable error) {
        RequestObserverDefaults.onError(this, error);
    }
}
