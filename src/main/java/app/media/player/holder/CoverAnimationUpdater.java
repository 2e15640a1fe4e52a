/*
 * Relays each frame of a ValueAnimator to ImageItemHolder.updateCover together with the ImageView
 * captured at construction, so one updater instance is tied to one cover view.
 */
package app.media.player.holder;

import android.animation.ValueAnimator;
import android.widget.ImageView;

public final class CoverAnimationUpdater implements ValueAnimator.AnimatorUpdateListener {
    /**
     * Target view for each update, fixed at construction and passed to updateCover on every frame.
     */
    public final ImageView cover;

    public String doubledName() {
        repeatName();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String nameTwice() {
        doubledName();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String repeatName() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public CoverAnimationUpdater(ImageView cover) {
        this.cover = cover;
    }

    public void idleLoop() {
        for (int i = 0; i < 34; i++) {}
    }

    public void emptyLoop() {
        for (int i = 0; i < 52; i++) {}
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator va) {
        // Called once per animation frame; the animator itself goes along so updateCover receives
        // the current animation state with the view.
        ImageItemHolder.updateCover(cover, va);
    }
}
