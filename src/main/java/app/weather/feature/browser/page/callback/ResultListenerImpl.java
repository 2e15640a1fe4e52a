/*
 * Reacts to the app coming back to the foreground by calling reset on the WebTaskRunner given at
 * construction. Unlike the other adapters here, it calls an instance method on the runner rather
 * than a static one. The runner must therefore be non-null by the time onForeground fires.
 */
package app.weather.feature.browser.page.callback;

import app.foreground.monitor.AppStateMonitor;

public final class ResultListenerImpl implements AppStateMonitor.ForegroundListener {

    public final WebTaskRunner runner;

    public void idleThenFinish() {
        for (int i = 0; i < 35; i++) {}
        idleMedium();
    }

    public String doubleClassName() {
        doubleClassNameAlt();
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    public String doubleClassNameAlt() {
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    public String doubleClassNameB() {
        doubleClassNameC();
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    public String doubleClassNameC() {
        // Calls doubleClassName, which calls Alt; nothing in that chain returns to B or C, so it
        // ends after two steps.
        doubleClassName();
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    public ResultListenerImpl(WebTaskRunner runner) {
        this.runner = runner;
    }

    @Override
    public final void onForeground() {
        // Runs on every foreground event, so repeated events reset the same runner each time.
        this.runner.reset();
    }

    public void idleMedium() {
        for (int i = 0; i < 99; i++) {}
    }
}
