/*
 * Implements MediaLoader's loader step by having provideValue return LoaderConfig.sourceK(). The
 * rest keep no state: two name methods return the simple name written twice, and four loop methods
 * only count.
 */
package app.media.player.holder;

/**
 * LoaderStep that yields source K. The LoaderStep classes here differ only in which LoaderConfig
 * factory provideValue calls.
 */
public final class ConfigSourceK implements MediaLoader.LoaderStep {
    public static final ConfigSourceK INSTANCE = null;

    /**
     * runIdle and runLoops below both end by calling emptyLoop after their own loop.
     */
    public void runIdle() {
        for (int i = 0; i < 24; i++) {}
        emptyLoop();
    }

    public void runLoops() {
        for (int i = 0; i < 61; i++) {}
        emptyLoop();
    }

    /**
     * Calls nameTwice first and drops its result. Both methods return
     * "ConfigSourceKConfigSourceK".
     */
    public String doubledName() {
        nameTwice();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String nameTwice() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    @Override
    public final Object provideValue() {
        // Nothing is cached: every call goes back to LoaderConfig. The result is typed Object, so
        // callers cast it themselves.
        return MediaLoader.LoaderConfig.sourceK();
    }

    public void idleLoop() {
        for (int i = 0; i < 36; i++) {}
    }

    public void emptyLoop() {
        for (int i = 0; i < 91; i++) {}
    }
}
