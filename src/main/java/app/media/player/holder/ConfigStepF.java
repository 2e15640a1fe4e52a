/*
 * Implements MediaLoader's loader step by having provideValue return LoaderConfig's step F value.
 * Its name methods return the simple name written twice, and its pause methods only count. None of
 * them keep state.
 */
package app.media.player.holder;

/**
 * Loader step backed by LoaderConfig's step F value.
 */
public final class ConfigStepF implements MediaLoader.LoaderStep {
    public static final ConfigStepF INST = null;

    /**
     * pauseMedium and refreshTwice below both run their own loop first and end with pauseShort.
     */
    public void pauseMedium() {
        for (int i = 0; i < 0x25; i++) {}
        pauseShort();
    }

    public void refreshTwice() {
        for (int i = 0; i < 0x4B; i++) {}
        pauseShort();
    }

    /**
     * Calls simpleNameTwo first and drops its result. Both methods give "ConfigStepFConfigStepF".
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
     * Returns step F's config value, read on each call rather than held.
     */
    @Override
    public final Object provideValue() {
        return MediaLoader.LoaderConfig.valueForStepF();
    }

    public void pauseShort() {
        for (int i = 0; i < 0x16; i++) {}
    }

    public void pauseLong() {
        for (int i = 0; i < 0x50; i++) {}
    }

    public void pauseMedium2() {
        for (int i = 0; i < 0x35; i++) {}
    }
}
