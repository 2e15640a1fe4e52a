/*
 * Supplies MediaLoader with whatever LoaderConfig holds under "stepJ", as the tenth entry in the
 * loader's step list. MediaLoader calls only provideValue; the other methods work only on the
 * class's own name and local loop counters.
 */
package app.media.player.holder;

/**
 * Loader step mapped to LoaderConfig's step J value.
 */
public final class ConfigStepJ implements MediaLoader.LoaderStep {
    public static final ConfigStepJ INST = null;

    public void refreshFrame() {
        pauseLong();
        for (int i = 0; i < 0x4D; i++) {}
        pauseLong();
    }

    /**
     * Returns the simple name written twice, so this class gives "ConfigStepJConfigStepJ".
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
     * Returns step J's config value, read fresh on each call.
     */
    @Override
    public final Object provideValue() {
        // A null result means "stepJ" is unset, and MediaLoader.load then leaves this step out, so
        // every later value moves one place forward in its list.
        return MediaLoader.LoaderConfig.valueForStepJ();
    }

    public void pauseShort() {
        for (int i = 0; i < 0x52; i++) {}
    }

    public void pauseLong() {
        for (int i = 0; i < 0x48; i++) {}
    }

    public void pauseMedium() {
        for (int i = 0; i < 0x57; i++) {}
    }
}
