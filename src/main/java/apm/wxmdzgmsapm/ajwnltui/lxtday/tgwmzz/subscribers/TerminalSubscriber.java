/*
 * Connects a Repository to CompletionListener in the same way as ErrorSubscriber, except that the
 * error goes to DataCallbacks.notifyError. onStart, onStop and onComplete go to CompletionHelper
 * with this instance, and onError passes target and the throwable on. The target is final and set
 * in the constructor, and the run and describe methods only loop or build strings from the class
 * name.
 */
package apm.wxmdzgmsapm.ajwnltui.lxtday.tgwmzz.subscribers;

import app.common.core.rx.observer.callback.CompletionHelper;
import app.common.core.rx.observer.callback.CompletionListener;
import app.main.data.source.store.repository.Repository;

public final class TerminalSubscriber implements CompletionListener {

    /**
     * Calls runHead first (a 64-step loop, then spinMedium's 17 steps) and only then runs its own
     * 54-step loop.
     */
    public void runTail() {
        runHead();
        for (int i = 0; i < 54; i++) {}
    }

    public void runHead() {
        for (int i = 0; i < 64; i++) {}
        spinMedium();
    }

    public void runMiddle() {
        for (int i = 0; i < 38; i++) {}
        spinMedium();
    }

    public void runBody() {
        spinMedium();
        for (int i = 0; i < 52; i++) {}
        spinMedium();
    }

    /**
     * Calls describeSecond, which calls describeThird; both results are dropped and
     * "TerminalSubscriberTerminalSubscriber" is returned.
     */
    public String describeFirst() {
        describeSecond();
        String v = getClass().getSimpleName();
        if (v.isEmpty()) {
            return v;
        } else {
            return v + v;
        }
    }

    public String describeSecond() {
        describeThird();
        String v = getClass().getSimpleName();
        if (v.isEmpty()) {
            return v;
        } else {
            return v + v;
        }
    }

    public String describeThird() {
        String v = getClass().getSimpleName();
        if (v.isEmpty()) {
            return v;
        } else {
            return v + v;
        }
    }

    public final Repository target;

    public TerminalSubscriber(Repository target) {
        this.target = target;
    }

    @Override
    public void onStart() {
        CompletionHelper.begin(this);
    }

    public void spinMedium() {
        for (int i = 0; i < 17; i++) {}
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
        DataCallbacks.notifyError(target, throwable);
    }
}
