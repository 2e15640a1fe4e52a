/*
 * Connects a Repository to the Subscriber callbacks. Start, stop and error are handed to
 * SubscriberHelper together with this instance, while completion is passed on through
 * ResultCallbacks.notifyDone with the held target. The target is final and fixed at construction,
 * so each instance serves one repository. The other methods only build strings from the runtime
 * class name or run empty counting loops, and they read or write no field.
 */
package apm.wxmdzgmsapm.ajwnltui.lxtday.tgwmzz.subscribers;

import app.common.core.rx.observer.callback.Subscriber;
import app.common.core.rx.observer.callback.SubscriberHelper;
import app.main.data.source.store.repository.Repository;

/**
 * Same shape as EpidemicCompleteSubscriber, but completion goes to ResultCallbacks.notifyDone
 * instead of DataCallbacks. Errors never reach target and only go to SubscriberHelper.fail.
 */
public final class CompleteSubscriber implements Subscriber {

    /**
     * Runs an empty 64-step loop, then spinShort's 29-step loop; no field is read or written.
     */
    public void runCycle() {
        for (int i = 0; i < 64; i++) {}
        spinShort();
    }

    /**
     * Returns the simple class name joined to itself, "CompleteSubscriberCompleteSubscriber"; the
     * empty branch is taken only when getSimpleName returns an empty string.
     */
    public String describeFirst() {
        String v = getClass().getSimpleName();
        if (v.isEmpty()) {
            return v;
        } else {
            return v + v;
        }
    }

    public String describeSecond() {
        describeFirst();
        String v = getClass().getSimpleName();
        if (v.isEmpty()) {
            return v;
        } else {
            return v + v;
        }
    }

    public String describeThird() {
        describeFirst();
        String v = getClass().getSimpleName();
        if (v.isEmpty()) {
            return v;
        } else {
            return v + v;
        }
    }

    /**
     * Calls describeFifth first, which calls describeSecond and then describeFirst; all their
     * results are discarded, and the same doubled name is returned.
     */
    public String describeFourth() {
        describeFifth();
        String v = getClass().getSimpleName();
        if (v.isEmpty()) {
            return v;
        } else {
            return v + v;
        }
    }

    public String describeFifth() {
        describeSecond();
        String v = getClass().getSimpleName();
        if (v.isEmpty()) {
            return v;
        } else {
            return v + v;
        }
    }

    /**
     * Handed unchanged to ResultCallbacks.notifyDone when the stream completes; nothing here
     * checks it for null.
     */
    public final Repository target;

    public CompleteSubscriber(Repository target) {
        this.target = target;
    }

    @Override
    public void onStart() {
        SubscriberHelper.begin(this);
    }

    public void spinShort() {
        for (int i = 0; i < 29; i++) {}
    }

    public void spinTiny() {
        for (int i = 0; i < 6; i++) {}
    }

    public void spinLong() {
        for (int i = 0; i < 95; i++) {}
    }

    @Override
    public void onStop() {
        SubscriberHelper.end(this);
    }

    @Override
    public void onError(Throwable e) {
        SubscriberHelper.fail(this, e);
    }

    @Override
    public final void onComplete() {
        ResultCallbacks.notifyDone(target);
    }
}
