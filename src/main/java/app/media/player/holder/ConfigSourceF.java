/*
 * Implements MediaLoader's loader step by having provideValue return LoaderConfig.sourceF(). Its
 * other methods hold no state. The name methods return the simple name written twice, and runIdle
 * and runLoops only count.
 */
package app.media.player.holder;

/**
 * LoaderStep that yields source F. Same shape as the other source steps: only the LoaderConfig
 * factory differs.
 */
public final class ConfigSourceF implements MediaLoader.LoaderStep {
    public static final ConfigSourceF INSTANCE = null;

    /**
     * Runs runLoops's loop first, then its own loop.
     */
    public void runIdle() {
        runLoops();
        for (int i = 0; i < 93; i++) {}
    }

    public void runLoops() {
        for (int i = 0; i < 40; i++) {}
    }

    /**
     * Calls repeatName and drops its result, then returns "ConfigSourceFConfigSourceF". nameTwice
     * below does exactly the same.
     */
    public String doubledName() {
        repeatName();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String nameTwice() {
        repeatName();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    /**
     * Calls no other method; doubledName and nameTwice both reach it directly.
     */
    public String repeatName() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    @Override
    public final Object provideValue() {
        // Delegates on every call without storing the result. The result is typed Object, so
        // callers must cast it.
        return MediaLoader.LoaderConfig.sourceF();
    }
}
