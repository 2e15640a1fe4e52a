/*
 * CompletionListener whose error callback forwards the held Repository and the Throwable to
 * SourceQueryCityHandlers.handleError. Start, complete and finish are delegated to
 * CompletionListenerDefaults with this instance. The remaining methods either compute the simple
 * class name written twice or call one another. None of them reads or changes the repository
 * field.
 */
package apm.wxmdzgmsapm.ajwnltui.lxtday.tgwmzz.subscribers;

import app.common.base.reactive.observer.callback.CompletionListener;
import app.common.base.reactive.observer.callback.CompletionListenerDefaults;
import app.main.data.source.store.repository.Repository;

public final class CityQueryErrorHandler implements CompletionListener {
    /**
     * Assigned only in the constructor, with no null check. It is read only by onError, which
     * hands it to handleError together with the error.
     */
    public final Repository source;

    public CityQueryErrorHandler(Repository source) {
        this.source = source;
    }

    @Override
    public void onStart() {
        CompletionListenerDefaults.onStart(this);
    }

    @Override
    public void onComplete() {
        CompletionListenerDefaults.onComplete(this);
    }

    @Override
    public void onFinish() {
        CompletionListenerDefaults.onFinish(this);
    }

    /**
     * Calls describeTypeDelta, which calls describeTypeGamma, and discards both results before
     * doubling this class's own simple name.
     */
    public String describeTypeEpsilon() {
        describeTypeDelta();
        String className = getClass().getSimpleName();
        if (className.isEmpty()) { return className; }
        return className + className;
    }

    public void finishAfterDelay() {
        for (int i = 0; i < 67; i++) {}
        pulseMedium();
    }

    public String describeTypeAlpha() {
        describeTypeBeta();
        String className = getClass().getSimpleName();
        if (className.isEmpty()) { return className; }
        return className + className;
    }

    public void pulseMedium() { for (int i = 0; i < 84; i++) {} }

    /**
     * Calls describeTypeEpsilon, so one call runs Epsilon, Delta and Gamma in that order before
     * returning. describeTypeAlpha adds a further step by calling this method first, and the chain
     * ends at Gamma, which calls nothing.
     */
    public String describeTypeBeta() {
        describeTypeEpsilon();
        String className = getClass().getSimpleName();
        if (className.isEmpty()) { return className; }
        return className + className;
    }

    public void delayThenFinishShort() {
        finishAfterDelay();
        for (int i = 0; i < 57; i++) {}
    }

    public String describeTypeGamma() {
        String className = getClass().getSimpleName();
        if (className.isEmpty()) { return className; }
        return className + className;
    }

    @Override
    public final void onError(Throwable error) {
        // The error does not go to CompletionListenerDefaults. The repository and the Throwable
        // are passed together to handleError, and whatever that helper throws propagates to the
        // caller of onError.
        SourceQueryCityHandlers.handleError(this.source, error);
    }

    public String describeTypeDelta() {
        describeTypeGamma();
        String className = getClass().getSimpleName();
        if (className.isEmpty()) { return className; }
        return className + className;
    }
}
