/*
 * Passes a JSON string and a MediaItemBinder for this holder to AnimationLoader. Given a binder,
 * onAnimationLoaded binds the animation to the held Lottie view and then starts playback.
 */
package app.media.player.holder;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Holds the Lottie view of a media item and shows on it the animation that AnimationLoader loads.
 */
public class MediaItemHolder {

    private final LottieAnimationView animationView;

    public MediaItemHolder(LottieAnimationView animationView) {
        this.animationView = animationView;
    }

    public void show(String animationJson) {
        AnimationLoader.load(animationJson, new MediaItemBinder(this));
    }

    static void onAnimationLoaded(MediaItemHolder holder, AnimationBinder binder) {
        binder.bindAnimation(holder.animationView);
        holder.animationView.playAnimation();
    }
}
