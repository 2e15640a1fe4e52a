/*
 * Supplies the cover image value. MediaLoader reads LoaderConfig's "stepC" entry through
 * provideValue as its third step, and MainActivity sets that entry to a drawable resource id. The
 * activity's listener later hands that id to ImageItemHolder.showCover.
 */
package app.media.player.holder;

/**
 * Loader step whose value comes from LoaderConfig's step C entry.
 */
public final class CoverImageStep implements MediaLoader.LoaderStep {
    public static final CoverImageStep INST = null;

    public void refreshFrame() {
        for (int i = 0; i < 0x11; i++) {}
        refreshTwice();
    }

    public void refreshTwice() {
        for (int i = 0; i < 0x63; i++) {}
    }

    /**
     * Returns the simple name joined to itself, "CoverImageStepCoverImageStep".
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
     * Delegates to valueForStepC on every call. No copy is kept in this class.
     */
    @Override
    public final Object provideValue() {
        // The value must be an Integer for MainActivity's listener, which casts to Integer every
        // value that is neither a MediaSource nor a String.
        return MediaLoader.LoaderConfig.valueForStepC();
    }

    public void pauseShort() {
        for (int i = 0; i < 0x30; i++) {}
    }
}
