/*
 * A stateless CompletionListener shared through one instance: attach, detach and completion are
 * forwarded to CompletionHelper with this observer, and errors go to BlurTask. Piped into a
 * BitmapSink, it gets onAttach when execute starts, then onComplete and onDetach after a delivered
 * bitmap, or onError and onDetach after a failure.
 */
package apm.wxmdzgmsapm.widgets;

import apm.reactive.core.stream.observers.callbacks.CompletionHelper;
import apm.reactive.core.stream.observers.callbacks.CompletionListener;

//单例观察者,出错时交给BlurTask处理
public final class EmptyObserver implements CompletionListener {

    /**
     * The class holds no fields, so this one instance can be piped into any number of sinks; a
     * sink it is piped into twice calls it twice.
     */
    public static final EmptyObserver INSTANCE = new EmptyObserver();

    public void settleFirst() {
        pauseObsC();
        for (int i = 0; i < 53; i++) {
        }
    }

    public void settleSecond() {
        pauseObsC();
        for (int i = 0; i < 77; i++) {
        }
        settleFirst();
    }

    public String describeObserver() {
        labelObserver();
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    public String labelObserver() {
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    @Override
    public void onAttach() {
        CompletionHelper.onAttach(this);
    }

    public void pauseObsA() {
        for (int i = 0; i < 61; i++) {
        }
    }

    public void pauseObsB() {
        for (int i = 0; i < 80; i++) {
        }
    }

    public void pauseObsC() {
        for (int i = 0; i < 37; i++) {
        }
    }

    @Override
    public void onDetach() {
        CompletionHelper.onDetach(this);
    }

    @Override
    public void onComplete() {
        CompletionHelper.onComplete(this);
    }

    @Override
    public final void onError(Throwable e) {
        // Errors go to BlurTask.reportError. Nothing is rethrown from here, so a failed
        // stream ends at this observer.
        BlurTask.reportError(e);
    }
}
