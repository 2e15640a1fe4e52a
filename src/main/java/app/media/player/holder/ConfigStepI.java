package app.media.player.holder;

public final class ConfigStepI implements MediaLoader.LoaderStep {
    public static final ConfigStepI INST = null;

    /**
     * Runs refreshTwice's loop before its own.
     */
    public void refreshFrame() {
        refreshTwice();
        for (int i = 0; i < 0x14; i++) {}
    }

    public void refreshTwice() {
        for (int i = 0; i < 0x47; i++) {}
    }

    /**
     * Calls simpleNameTwo and drops its result, then returns "ConfigStepIConfigStepI".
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
        simpleNameOne();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    /**
     * Shares simpleNameThree's path: it calls simpleNameOne, which calls simpleNameTwo.
     */
    public String simpleNameFour() {
        simpleNameOne();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    /**
     * The deepest chain: simpleNameFive calls simpleNameThree, then simpleNameOne, then
     * simpleNameTwo, so four lookups run for one result.
     */
    public String simpleNameFive() {
        simpleNameThree();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    /**
     * Delegates to valueForStepI on every call. This is the only member MediaLoader needs from
     * this step.
     */
    @Override
    public final Object provideValue() {
        return MediaLoader.LoaderConfig.valueForStepI();
    }

    public void pauseShort() {
        for (int i = 0; i < 0x58; i++) {}
    }
}
