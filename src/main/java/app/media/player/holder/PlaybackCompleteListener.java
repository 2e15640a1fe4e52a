/*
 * Adapts a PlaybackController to PlaybackSession's completion callback. The session calls
 * onComplete, which forwards to the static PlaybackController.handleComplete with the controller
 * captured at construction. The string and loop helpers play no part in that path.
 */
package app.media.player.holder;

public final class PlaybackCompleteListener implements PlaybackSession.OnCompleteListener {
    public final PlaybackController controller;

    public PlaybackCompleteListener(PlaybackController controller) {
        this.controller = controller;
    }

    public String simpleNameOne() {
        simpleNameTwo();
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
     * Runs simpleNameOne, then Two, then Three without using their results, and returns
     * PlaybackCompleteListenerPlaybackCompleteListener.
     */
    public String simpleNameFour() {
        simpleNameOne();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public void pauseShort() {
        for (int i = 0; i < 0x35; i++) {}
    }

    public void pauseMedium() {
        for (int i = 0; i < 0x2E; i++) {}
    }

    public void pauseLong() {
        for (int i = 0; i < 0x2E; i++) {}
    }

    @Override
    public final void onComplete() {
        PlaybackController.handleComplete(controller);
    }
}
