/*
 * Acts as the AnimationLoader callback for one MediaItemHolder: when the loader reports a finished
 * AnimationBinder, onLoaded passes the holder and that binder to the static
 * MediaItemHolder.onAnimationLoaded, so the loader only sees the Callback interface and never the
 * holder type.
 */
package app.media.player.holder;

public final class MediaItemBinder implements AnimationLoader.Callback {

    /**
     * Holder the loaded animation belongs to; it is fixed at construction, so each holder needs
     * its own binder instance.
     */
    public final MediaItemHolder holder;

    public void runIdle() {
        for (int i = 0; i < 21; i++) {}
        idleLoop();
    }

    public String doubledName() {
        nameTwice();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String nameTwice() {
        repeatName();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String repeatName() {
        echoName();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String echoName() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public MediaItemBinder(MediaItemHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onLoaded(AnimationBinder binder) {
        // The binder is forwarded as received, and the holder is passed explicitly because the
        // target method is static.
        MediaItemHolder.onAnimationLoaded(holder, binder);
    }

    public void idleLoop() {
        for (int i = 0; i < 83; i++) {}
    }

    public void emptyLoop() {
        for (int i = 0; i < 12; i++) {}
    }
}
