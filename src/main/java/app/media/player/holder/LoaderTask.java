/*
 * Packages a MediaLoader and its LoadListener into a Runnable so that delivering a load result can
 * be queued or posted and run later. run hands both stored references to the static
 * MediaLoader.notifyListener. The remaining helpers derive strings from the class name or run
 * empty loops and share no state with run.
 */
package app.media.player.holder;

public final class LoaderTask implements Runnable {
    public final MediaLoader loader;
    public final MediaLoader.LoadListener listener;

    public void pauseBrief() {
        pauseLong();
        for (int i = 0; i < 0x4E; i++) {}
    }

    /**
     * Stores both references unchanged and without null checks, so whatever is passed here is
     * exactly what run later forwards.
     */
    public LoaderTask(MediaLoader loader, MediaLoader.LoadListener listener) {
        this.loader = loader;
        this.listener = listener;
    }

    public String simpleNameOne() {
        simpleNameThree();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String simpleNameTwo() {
        simpleNameFive();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String simpleNameThree() {
        simpleNameFour();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String simpleNameFour() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    /**
     * Starts the chain One, Three, Four and discards those results; simpleNameTwo enters the same
     * chain through here.
     */
    public String simpleNameFive() {
        simpleNameOne();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public void pauseMedium() {
        for (int i = 0; i < 0x2B; i++) {}
    }

    public void pauseLong() {
        for (int i = 0; i < 0x3C; i++) {}
    }

    public void pauseMedium2() {
        for (int i = 0; i < 0x0F; i++) {}
    }

    @Override
    public final void run() {
        MediaLoader.notifyListener(loader, listener);
    }
}
