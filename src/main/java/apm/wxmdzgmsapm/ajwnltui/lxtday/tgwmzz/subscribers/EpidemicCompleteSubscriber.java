/*
 * Subscriber at the end of the epidemic data stream whose only effect on the repository comes at
 * completion: onComplete goes through DataCallbacks.notifyComplete to target.epidemic.finish.
 * Start, stop and error are passed, with this subscriber, to SubscriberHelper. An error here
 * therefore never reaches target.epidemic.fail; only DataCallbacks.notifyError makes that call. No
 * payloads are received here, so storing them depends on calls to DataCallbacks.notifyNext made
 * elsewhere.
 */
package apm.wxmdzgmsapm.ajwnltui.lxtday.tgwmzz.subscribers;

import app.common.core.rx.observer.callback.Subscriber;
import app.common.core.rx.observer.callback.SubscriberHelper;
import app.main.data.source.store.repository.Repository;

/**
 * Connects the subscriber lifecycle to target. Only completion reaches the repository; start, stop
 * and error go to SubscriberHelper with this instance.
 */
public final class EpidemicCompleteSubscriber implements Subscriber {

    public void runWarmup() {
        for (int i = 0; i < 51; i++) {}
        spinMedium();
    }

    public String describeFirst() {
        describeFourth();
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

    public String describeFourth() {
        describeSecond();
        String v = getClass().getSimpleName();
        if (v.isEmpty()) {
            return v;
        } else {
            return v + v;
        }
    }

    public String describeFifth() {
        describeFirst();
        String v = getClass().getSimpleName();
        if (v.isEmpty()) {
            return v;
        } else {
            return v + v;
        }
    }

    /**
     * Set once at construction and read only in onComplete, which passes it on unchanged.
     */
    public final Repository target;

    /**
     * The target is not checked. A null target makes onComplete throw NullPointerException when
     * DataCallbacks reads target.epidemic.
     */
    public EpidemicCompleteSubscriber(Repository target) {
        this.target = target;
    }

    @Override
    public void onStart() {
        SubscriberHelper.begin(this);
    }

    public void spinMedium() {
        for (int i = 0; i < 100; i++) {}
    }

    public void spinShort() {
        for (int i = 0; i < 63; i++) {}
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
        // Completion is the only event that touches target. It is final, so it always goes to
        // DataCallbacks.notifyComplete.
        DataCallbacks.notifyComplete(target);
    }
}
