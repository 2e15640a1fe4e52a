/*
 * Lets a plain Callback act as a stream Subscriber. Attach, detach and error calls are forwarded
 * to SubscriberHelper with this adapter, while completion hands the stored callback to
 * BlurTask.callAction. onError does not pass the callback to BlurTask.
 */
package apm.wxmdzgmsapm.widgets;

import callback.Callback;

import apm.reactive.core.stream.observers.callbacks.Subscriber;
import apm.reactive.core.stream.observers.callbacks.SubscriberHelper;

/**
 * Adapts a Callback to the Subscriber interface, so the callback runs when the stream
 * completes.
 */
public final class SubscriberAdapter implements Subscriber {

    public void settleSubscriber() {
        pauseSubscriber();
        for (int i = 0; i < 18; i++) {
        }
    }

    public void pauseBeforeSettle() {
        for (int i = 0; i < 39; i++) {
        }
        settleSubscriber();
    }

    public String describeSubscriber() {
        labelSubscriber();
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    public String labelSubscriber() {
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    public String tagSubscriber() {
        labelSubscriber();
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }
    /**
     * Set once in the constructor; a null value is stored as given and reaches BlurTask.callAction
     * on completion.
     */
    public final Callback callback;

    public SubscriberAdapter(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onAttach() {
        SubscriberHelper.onAttach(this);
    }

    public void pauseSubscriber() {
        for (int i = 0; i < 78; i++) {
        }
    }

    @Override
    public void onDetach() {
        SubscriberHelper.onDetach(this);
    }

    @Override
    public final void onComplete() {
        // The callback is not called directly here; it goes through BlurTask.callAction, and it
        // runs only on completion.
        BlurTask.callAction(callback);
    }

    @Override
    public void onError(Throwable e) {
        // Errors go to SubscriberHelper with this adapter, not to BlurTask.callAction, so a failed
        // stream does not run the callback from here.
        SubscriberHelper.onError(this,e);
    }
}
