/*
 * Implements MediaLoader's loader step by having provideValue return LoaderConfig's step D value.
 * The name methods return the simple name written twice, and the pause and refresh methods only
 * count.
 */
package app.media.player.holder;

/**
 * Loader step tied to LoaderConfig's step D value.
 */
public final class ConfigStepD implements MediaLoader.LoaderStep {
    public static final ConfigStepD INST = null;

    /**
     * Runs its own loop, then pauseLong's loop.
     */
    public void refreshFrame() {
        for (int i = 0; i < 0x60; i++) {}
        pauseLong();
    }

    /**
     * Calls simpleNameTwo first and drops its result. Both methods return
     * "ConfigStepDConfigStepD".
     */
    public String simpleNameOne() {
        simpleNameTwo();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String simpleNameTwo() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    /**
     * Returns step D's config value as read at call time.
     */
    @Override
    public final Object provideValue() {
        return MediaLoader.LoaderConfig.valueForStepD();
    }

    public void pauseShort() {
        for (int i = 0; i < 0x3B; i++) {}
    }

    public void pauseMedium() {
        for (int i = 0; i < 0x16; i++) {}
    }

    public void pauseLong() {
        for (int i = 0; i < 0x2B; i++) {}
    }
}
