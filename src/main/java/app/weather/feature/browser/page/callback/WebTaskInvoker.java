/*
 * Wraps a runner and a Callback into a Kotlin Function0 so that Kotlin code can invoke the pair as
 * a no-argument function. invoke returns whatever the static WebTaskRunner.execute returns for
 * that pair. Both values are fixed at construction, so each invoke repeats the same request.
 */
package app.weather.feature.browser.page.callback;

import callback.Callback;

import kotlin.jvm.functions.Function0;

public final class WebTaskInvoker implements Function0<Object> {

    public final WebTaskRunner runner;
    public final Callback callback;

    public void idleThenFinish() {
        idleTiny();
        for (int i = 0; i < 90; i++) {}
        idleTiny();
    }

    public String doubleClassName() {
        // Runs B, which runs Alt, and drops both values; the result is always
        // "WebTaskInvokerWebTaskInvoker".
        doubleClassNameB();
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    public String doubleClassNameAlt() {
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    public String doubleClassNameB() {
        doubleClassNameAlt();
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    public WebTaskInvoker(WebTaskRunner runner, Callback callback) {
        this.runner = runner;
        this.callback = callback;
    }

    public void idleMedium() {
        for (int i = 0; i < 70; i++) {}
    }

    public void idleLong() {
        for (int i = 0; i < 49; i++) {}
    }

    public void idleTiny() {
        for (int i = 0; i < 8; i++) {}
    }

    @Override
    public final Object invoke() {
        // Object return type is required by Function0<Object>; execute's value is handed back
        // unchanged.
        return WebTaskRunner.execute(this.runner, this.callback);
    }
}
