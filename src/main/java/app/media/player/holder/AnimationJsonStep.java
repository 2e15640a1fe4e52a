/*
 * Implements MediaLoader's loader step by having provideValue return LoaderConfig's step B value.
 * The other public methods keep no state. The simpleName methods return the class's simple name
 * written twice, and the pause and refresh methods only run counting loops.
 */
package app.media.player.holder;

/**
 * Loader step; MediaLoader reads it through provideValue.
 */
public final class AnimationJsonStep implements MediaLoader.LoaderStep {
    public static final AnimationJsonStep INST = null;

    /**
     * Runs its own loop, then pauseLong's loop.
     */
    public void refreshFrame() {
        for (int i = 0; i < 0x5F; i++) {}
        pauseLong();
    }

    /**
     * Calls simpleNameThree first and drops that result. getClass here is always this final class,
     * so the returned string is "AnimationJsonStepAnimationJsonStep".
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
     * Goes through simpleNameFour, which calls simpleNameThree, so one call does three name
     * lookups but still returns the same doubled string.
     */
    public String simpleNameTwo() {
        simpleNameFour();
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

    public String simpleNameFour() {
        simpleNameThree();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    /**
     * Reads step B's value from LoaderConfig on each call. The class is final, so this lookup
     * cannot be overridden by a subclass.
     */
    @Override
    public final Object provideValue() {
        return MediaLoader.LoaderConfig.valueForStepB();
    }

    public void pauseShort() {
        for (int i = 0; i < 0x45; i++) {}
    }

    public void pauseLong() {
        for (int i = 0; i < 0x49; i++) {}
    }

    public void pauseMedium() {
        for (int i = 0; i < 0x43; i++) {}
    }
}
