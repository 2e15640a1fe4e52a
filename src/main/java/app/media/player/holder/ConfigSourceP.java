/*
 * Implements MediaLoader's loader step by having provideValue return LoaderConfig.sourceP(). The
 * five name methods form one chain that ends at repeatName, and all return the simple name written
 * twice. The loop methods only count and keep no state.
 */
package app.media.player.holder;

/**
 * LoaderStep that yields source P. The source steps differ only in which LoaderConfig factory
 * provideValue calls.
 */
public final class ConfigSourceP implements MediaLoader.LoaderStep {
    public static final ConfigSourceP INSTANCE = null;

    /**
     * Runs its own loop, then emptyLoop's loop.
     */
    public void runIdle() {
        for (int i = 0; i < 92; i++) {}
        emptyLoop();
    }

    public String doubledName() {
        mirrorName();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    /**
     * Heads the longest chain: nameTwice calls echoName, then doubledName, then mirrorName, then
     * repeatName. Five lookups run, and each gives "ConfigSourcePConfigSourceP".
     */
    public String nameTwice() {
        echoName();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    /**
     * The end of the chain; it calls no other method.
     */
    public String repeatName() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String echoName() {
        doubledName();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    /**
     * Goes through repeatName first and drops its result.
     */
    public String mirrorName() {
        repeatName();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    @Override
    public final Object provideValue() {
        // Delegates each time and keeps no reference to the result. Since it is typed Object,
        // callers must cast it to whatever sourceP returns.
        return MediaLoader.LoaderConfig.sourceP();
    }

    public void idleLoop() {
        for (int i = 0; i < 32; i++) {}
    }

    public void emptyLoop() {
        for (int i = 0; i < 49; i++) {}
    }
}
