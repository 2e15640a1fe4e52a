/*
 * Shows an image resource on one ImageView and fades the view's alpha from 0 to 1 over
 * COVER_FADE_MILLIS. Each frame goes to a CoverAnimationUpdater built on the same view, and
 * updateCover sets a view's alpha from an animator's current float value.
 */
package app.media.player.holder;

import android.animation.ValueAnimator;
import android.widget.ImageView;

/**
 * Holds the cover of an image item and fades the cover in each time it shows an image.
 */
public class ImageItemHolder {

    private static final long COVER_FADE_MILLIS = 300;

    private final ImageView cover;

    private ValueAnimator coverAnimator;

    public ImageItemHolder(ImageView cover) {
        this.cover = cover;
    }

    public void showCover(int imageRes) {
        // Cancelling a fade that is still running keeps two animators from writing the same view's
        // alpha at once.
        if (coverAnimator != null) {
            coverAnimator.cancel();
        }
        cover.setImageResource(imageRes);
        coverAnimator = ValueAnimator.ofFloat(0f, 1f).setDuration(COVER_FADE_MILLIS);
        coverAnimator.addUpdateListener(new CoverAnimationUpdater(cover));
        coverAnimator.start();
    }

    static void updateCover(ImageView cover, ValueAnimator animator) {
        cover.setAlpha((float) animator.getAnimatedValue());
    }
}
