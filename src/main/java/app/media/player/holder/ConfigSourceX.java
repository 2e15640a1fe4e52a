/*
 * Implements MediaLoader's loader step by having provideValue return LoaderConfig.sourceX(). Four
 * name methods return the simple name written twice, and each of them reaches nameTwice. The loop
 * methods only count and keep no state.
 */
package app.media.player.holder;

/**
 * LoaderStep that yields source X. Like the other source steps, it differs only in the
 * LoaderConfig factory it calls.
 */
public final class ConfigSourceX implements MediaLoader.LoaderStep {
    public static final ConfigSourceX INSTANCE = null;

    /**
     * Runs idleLoop, then its own loop, then emptyLoop, in that order.
     */
    public void runIdle() {
        idleLoop();
        for (int i = 0; i < 24; i++) {}
        emptyLoop();
    }

    /**
     * Calls repeatName, which calls nameTwice, so three lookups run before
     * "ConfigSourceXConfigSourceX" is returned.
     */
    public String doubledName() {
        repeatName();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    /**
     * Calls nothing. repeatName and echoName each call it once, and doubledName reaches it through
     * repeatName.
     */
    public String nameTwice() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String repeatName() {
        nameTwice();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    /**
     * Gives the same result as nameTwice, with one extra lookup done first.
     */
    public String echoName() {
        nameTwice();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    @Override
    public final Object provideValue() {
        // Delegates on every call and keeps nothing. The result is typed Object, so callers must
        // cast it.
        return MediaLoader.LoaderConfig.sourceX();
    }

    public void idleLoop() {
        for (int i = 0; i < 27; i++) {}
    }

    public void emptyLoop() {
        for (int i = 0; i < 20; i++) {}
    }

    public void busyLoop() {
        for (int i = 0; i < 88; i++) {}
    }
}
