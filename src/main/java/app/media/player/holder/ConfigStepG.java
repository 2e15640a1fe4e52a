/*
 * Implements MediaLoader's loader step by having provideValue return LoaderConfig's step G value.
 * Four name methods return the simple name written twice, and all of them end at simpleNameThree.
 * The two pause methods only count.
 */
package app.media.player.holder;

/**
 * Loader step mapped to LoaderConfig's step G value.
 */
public final class ConfigStepG implements MediaLoader.LoaderStep {
    public static final ConfigStepG INST = null;

    /**
     * Calls simpleNameThree first and drops its result, then returns "ConfigStepGConfigStepG".
     */
    public String simpleNameOne() {
        simpleNameThree();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    /**
     * Goes through simpleNameFour, which calls simpleNameThree, so three lookups run for one
     * result.
     */
    public String simpleNameTwo() {
        simpleNameFour();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    /**
     * Calls nothing; it is the end of each name chain.
     */
    public String simpleNameThree() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String simpleNameFour() {
        simpleNameThree();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    /**
     * Delegates to valueForStepG on each call. The method is final, so the mapping from step to
     * value is fixed.
     */
    @Override
    public final Object provideValue() {
        return MediaLoader.LoaderConfig.valueForStepG();
    }

    public void pauseShort() {
        for (int i = 0; i < 0x40; i++) {}
    }

    public void pauseLong() {
        for (int i = 0; i < 0x64; i++) {}
    }
}
