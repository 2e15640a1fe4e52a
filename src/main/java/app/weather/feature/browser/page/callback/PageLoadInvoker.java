/*
 * Function0 wrapper that, when invoked, calls WebTaskRunner.executeWithCallback with the runner
 * and callback fixed at construction. The page's URL starts loading, then the callback runs, and
 * the URL comes back as the result. BrowserActivity builds one with a ListenerCallable and invokes
 * it once from onCreate.
 */
package app.weather.feature.browser.page.callback;

import callback.Callback;

import kotlin.jvm.functions.Function0;

/**
 * Works like WebTaskInvoker but routes through executeWithCallback. invoke returns that call's
 * result as Object without inspecting it.
 */
public final class PageLoadInvoker implements Function0<Object> {

    public final WebTaskRunner runner;
    public final Callback callback;

    public void idleThenFinish() {
        for (int i = 0; i < 63; i++) {}
        idleMedium();
    }

    public String doubleClassName() {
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
        doubleClassNameAlt();
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    /**
     * Neither argument is checked; a null runner or callback fails only when invoke runs.
     */
    public PageLoadInvoker(WebTaskRunner runner, Callback callback) {
        this.runner = runner;
        this.callback = callback;
    }

    public void idleMedium() {
        for (int i = 0; i < 57; i++) {}
    }

    @Override
    public final Object invoke() {
        // Runner and callback are final, so repeated invokes always reuse the pair given to the
        // constructor.
        return WebTaskRunner.executeWithCallback(this.runner, this.callback);
    }
}
