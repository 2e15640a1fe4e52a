/*
 * Adapts the Callback interface so that calling it triggers the static WebTaskRunner.releaseAll.
 * It holds no state, so the single shared INSTANCE can serve every caller. The name-doubling
 * methods and empty loops do not take part in call.
 */
package app.weather.feature.browser.page.callback;

import callback.Callback;

public final class CleanupCallable implements Callback {

    /**
     * No fields and no constructor arguments exist, so one shared instance behaves the same as any
     * new one.
     */
    public static final CleanupCallable INSTANCE = new CleanupCallable();

    public String doubleClassName() {
        // Runs doubleClassNameAlt first, which reaches C and then B; each of those results is
        // dropped, and this method always returns "CleanupCallableCleanupCallable".
        doubleClassNameAlt();
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    public String doubleClassNameAlt() {
        doubleClassNameC();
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

    public String doubleClassNameD() {
        doubleClassNameAlt();
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    public void idleShort() {
        for (int i = 0; i < 66; i++) {}
    }

    public void idleMedium() {
        for (int i = 0; i < 40; i++) {}
    }

    public void idleLong() {
        for (int i = 0; i < 44; i++) {}
    }

    public void idleBrief() {
        for (int i = 0; i < 22; i++) {}
    }

    @Override
    public final void call() {
        // No per-instance data is passed, so every invocation has the same effect.
        WebTaskRunner.releaseAll();
    }
}
