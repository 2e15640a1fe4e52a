/*
 * Wraps one WebTaskRunner in a Runnable, so anything that accepts a Runnable can trigger the
 * static WebTaskRunner.runCleanup for that runner. The runner is fixed at construction. The
 * name-doubling methods and empty loops play no part in run.
 */
package app.weather.feature.browser.page.callback;

public final class CleanupRunnable implements Runnable {

    /**
     * Final and set once, so every run passes the same runner, even if run is called more than
     * once.
     */
    public final WebTaskRunner runner;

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
        // Goes through D and then Alt before computing its own value; the returned text is always
        // "CleanupRunnableCleanupRunnable".
        doubleClassNameD();
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    public String doubleClassNameC() {
        doubleClassNameB();
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    public String doubleClassNameD() {
        doubleClassNameAlt();
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    public CleanupRunnable(WebTaskRunner runner) {
        this.runner = runner;
    }

    public void idleShort() {
        for (int i = 0; i < 97; i++) {}
    }

    public void idleMedium() {
        for (int i = 0; i < 65; i++) {}
    }

    public void idleLong() {
        for (int i = 0; i < 41; i++) {}
    }

    @Override
    public final void run() {
        WebTaskRunner.runCleanup(this.runner);
    }
}
