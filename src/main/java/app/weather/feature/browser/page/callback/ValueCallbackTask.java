/*
 * Receives a single untyped value through ItemCallback and casts it to
 * TaskRegistry.RegistryListener. It then forwards it, with the runner fixed at construction, to
 * the static WebTaskRunner.notifyListener.
 */
package app.weather.feature.browser.page.callback;

import callback.ItemCallback;

import app.foreground.monitor.TaskRegistry;

public final class ValueCallbackTask implements ItemCallback<Object> {

    public final WebTaskRunner runner;

    public void idleThenFinish() {
        for (int i = 0; i < 37; i++) {}
        idleMedium();
    }

    public void idleThenFinishAlt() {
        for (int i = 0; i < 41; i++) {}
        idleMedium();
    }

    public String doubleClassNameSelf() {
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    public ValueCallbackTask(WebTaskRunner runner) {
        this.runner = runner;
    }

    public void idleMedium() {
        for (int i = 0; i < 69; i++) {}
    }

    public void idleShort() {
        for (int i = 0; i < 37; i++) {}
    }

    @Override
    public final void call(Object listener) {
        // A value of any other type throws ClassCastException here; null passes the cast as a null
        // listener.
        WebTaskRunner.notifyListener(this.runner, (TaskRegistry.RegistryListener) listener);
    }
}
