/*
 * Supplies MediaLoader's first step: provideValue reads LoaderConfig's "stepA" entry, which
 * MainActivity sets to a RawMp4Source. The activity passes the value to PlaybackController.play
 * when it is a MediaSource.
 */
package app.media.player.holder;

/**
 * Loader step; MediaLoader uses it only through provideValue.
 */
public final class VideoClipStep implements MediaLoader.LoaderStep {
    public static final VideoClipStep INST = null;

    public void refreshFrame() {
        pauseLong();
        for (int i = 0; i < 0x1D; i++) {}
        pauseLong();
    }

    /**
     * Returns the simple name doubled, "VideoClipStepVideoClipStep".
     */
    public String simpleNameLabel() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String simpleNameAlias() {
        simpleNameLabel();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    /**
     * Reads step A's value from LoaderConfig on every call. Nothing is cached here, so a changed
     * config shows up on the next call.
     */
    @Override
    public final Object provideValue() {
        // Null when "stepA" is unset; load then skips this step, and the list starts with the next
        // value that is set.
        return MediaLoader.LoaderConfig.valueForStepA();
    }

    public void pauseShort() {
        for (int i = 0; i < 0x0E; i++) {}
    }

    public void pauseLong() {
        for (int i = 0; i < 0x55; i++) {}
    }

    public void pauseMedium() {
        for (int i = 0; i < 0x28; i++) {}
    }

    public void pauseBrief() {
        for (int i = 0; i < 0x3A; i++) {}
    }
}
