/*
 * Connects a Repository to CompletionListener by reversing the routing of CompleteSubscriber.
 * Start, stop and completion go to CompletionHelper with this instance, and only onError reaches
 * the target, through ResultCallbacks.notifyFailure with the throwable. The target is final and
 * set in the constructor, and the remaining methods only loop or build strings from the class
 * name.
 */
package apm.wxmdzgmsapm.ajwnltui.lxtday.tgwmzz.subscribers;

import app.common.core.rx.observer.callback.CompletionHelper;
import app.common.core.rx.observer.callback.CompletionListener;
import app.main.data.source.store.repository.Repository;

public final class ErrorSubscriber implements CompletionListener {

    /**
     * Runs spinMedium's 26-step loop, an empty 43-step loop, then spinMedium once more.
     */
    public void runPass() {
        spinMedium();
        for (int i = 0; i < 43; i++) {}
        spinMedium();
    }

    /**
     * Calls describeThird, which calls describeSecond, ignores both results and returns
     * "ErrorSubscriberErrorSubscriber".
     */
    public String describeFirst() {
        describeThird();
        String v = getClass().getSimpleName();
        if (v.isEmpty()) {
            return v;
        } else {
            return v + v;
        }
    }

    public String describeSecond() {
        String v = getClass().getSimpleName();
        if (v.isEmpty()) {
            return v;
        } else {
            return v + v;
        }
    }

    public String describeThird() {
        describeSecond();
        String v = getClass().getSimpleName();
        if (v.isEmpty()) {
            return v;
        } else {
            return v + v;
        }
    }

    public final Repository target;

    public ErrorSubscriber(Repository target) {
        this.target = target;
    }

    @Override
    public void onStart() {
        CompletionHelper.begin(this);
    }

    public void spinLong() {
        for (int i = 0; i < 55; i++) {}
    }

    public void spinMedium() {
        for (int i = 0; i < 26; i++) {}
    }

    public void spinTiny() {
        for (int i = 0; i < 8; i++) {}
    }

    @Override
    public void onStop() {
        CompletionHelper.end(this);
    }

    @Override
    public void onComplete() {
        CompletionHelper.finish(this);
    }

    @Override
    public final void onError(Throwable throwable) {
        ResultCallbacks.notifyFailure(target, throwable);
    }
}
