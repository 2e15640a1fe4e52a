/*
 * Abstract base with one task: put an animation that is already loaded onto the Lottie view passed
 * in, leaving the means to subclasses.
 */
package app.media.player.holder;

import com.airbnb.lottie.LottieAnimationView;

/**
 * A loaded animation, ready to be put on a Lottie view; AnimationLoader hands one to its callback.
 */
public abstract class AnimationBinder {

    public abstract void bindAnimation(LottieAnimationView animationView);
}
