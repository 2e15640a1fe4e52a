/*
 * Implements MediaLoader's loader step by having provideValue return LoaderConfig's step H value.
 * Three name methods return the simple name written twice, two of them by way of simpleNameTwo.
 * The pause and refresh methods only count.
 */
package app.media.player.holder;

/**
 * Loader step bound to LoaderConfig's step H value.
 */
public final class ConfigStepH implements MediaLoader.LoaderStep {
    public static final ConfigStepH INST = null;

    /**
     * Runs its own loop, then pauseShort's loop.
     */
    public void refreshFrame() {
        for (int i = 0; i < 0x63; i++) {}
        pauseShort();
    }

    /**
     * simpleNameOne and simpleNameThree both call simpleNameTwo first and drop its result, then
     * return "ConfigStepHConfigStepH".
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

    public String simpleNameThree() {
        simpleNameTwo();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    /**
     * Returns step H's value as LoaderConfig holds it at call time.
     */
    @Override
    public final Object provideValue() {
        return MediaLoader.LoaderConfig.valueForStepH();
    }

    public void pauseShort() {
        for (int i = 0; i < 0x5D; i++) {}
    }

    public void pauseMedium() {
        for (int i = 0; i < 0x59; i++) {}
    }

    public void pauseLong() {
        for (int i = 0; i < 0x11; i++) {}
    }
}
