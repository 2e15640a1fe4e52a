/*
 * Supplies MediaLoader with the value LoaderConfig keeps under "stepK", as the eleventh and last
 * of the step entries, ahead of the source entries. MediaLoader reads it only through
 * provideValue, while the name methods build strings from the class's own simple name.
 */
package app.media.player.holder;

/**
 * Loader step tied to LoaderConfig's step K value.
 */
public final class ConfigStepK implements MediaLoader.LoaderStep {
    public static final ConfigStepK INST = null;

    public void refreshFrame() {
        for (int i = 0; i < 0x43; i++) {}
        pauseShort();
    }

    /**
     * Joins the simple name to itself, giving "ConfigStepKConfigStepK".
     */
    public String simpleNameOne() {
        simpleNameThree();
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
     * Delegates to valueForStepK. The class is final, so a subclass cannot change which value this
     * step supplies.
     */
    @Override
    public final Object provideValue() {
        // Null when "stepK" is unset; the loaded list then simply has no entry for this step.
        return MediaLoader.LoaderConfig.valueForStepK();
    }

    public void pauseShort() {
        for (int i = 0; i < 0x52; i++) {}
    }
}
