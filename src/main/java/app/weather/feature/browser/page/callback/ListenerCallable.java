/*
 * Holds one TaskRegistry.RegistryListener and hands it to the static WebTaskRunner.register
 * whenever the Callback is called. Nothing is registered at construction. Registration happens on
 * each call, so calling twice passes the same listener twice.
 */
package app.weather.feature.browser.page.callback;

import callback.Callback;

import app.foreground.monitor.TaskRegistry;

public final class ListenerCallable implements Callback {

    /**
     * Final and set only in the constructor; if that received null, register receives null too.
     */
    public final TaskRegistry.RegistryListener listener;

    public void idleThenRetry() {
        for (int i = 0; i < 68; i++) {}
        idleLong();
    }

    public String doubleClassName() {
        // Runs doubleClassNameB first and discards its value, then returns
        // "ListenerCallableListenerCallable".
        doubleClassNameB();
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    public String doubleClassNameAlt() {
        doubleClassNameB();
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    public String doubleClassNameB() {
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    public String doubleClassNameC() {
        doubleClassNameB();
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    public ListenerCallable(TaskRegistry.RegistryListener listener) {
        this.listener = listener;
    }

    public void idleShort() {
        for (int i = 0; i < 39; i++) {}
    }

    public void idleLong() {
        for (int i = 0; i < 98; i++) {}
    }

    public void idleMedium() {
        for (int i = 0; i < 74; i++) {}
    }

    public void idleBrief() {
        for (int i = 0; i < 26; i++) {}
    }

    @Override
    public final void call() {
        // The listener is passed as stored, with no check here for earlier registration.
        WebTaskRunner.register(this.listener);
    }
}
