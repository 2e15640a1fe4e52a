/*
 * Implements MediaLoader's loader step by having provideValue return LoaderConfig's step E value.
 * Four name methods keep no state and return the simple name written twice. The pause and refresh
 * methods only run counting loops, some of them by calling each other.
 */
package app.media.player.holder;

/**
 * Loader step mapped to LoaderConfig's step E value.
 */
public final class ConfigStepE implements MediaLoader.LoaderStep {
    public static final ConfigStepE INST = null;

    /**
     * Runs pauseLong's loop before its own.
     */
    public void pauseShort() {
        pauseLong();
        for (int i = 0; i < 0x2A; i++) {}
    }

    /**
     * Runs its own loop, then pauseLong, then pauseBrief, so three loops run per call.
     */
    public void refreshFrame() {
        for (int i = 0; i < 0x1D; i++) {}
        pauseLong();
        pauseBrief();
    }

    /**
     * Calls no other method and returns "ConfigStepEConfigStepE".
     */
    public String simpleNameOne() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String simpleNameTwo() {
        simpleNameThree();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String simpleNameThree() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    /**
     * Like simpleNameTwo, calls simpleNameThree first and drops its result.
     */
    public String simpleNameFour() {
        simpleNameThree();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    /**
     * Delegates to valueForStepE. Because the class and method are final, every step E instance
     * gives the same source.
     */
    @Override
    public final Object provideValue() {
        return MediaLoader.LoaderConfig.valueForStepE();
    }

    public void pauseLong() {
        for (int i = 0; i < 0x56; i++) {}
    }

    public void pauseBrief() {
        for (int i = 0; i < 0x0F; i++) {}
    }
}
