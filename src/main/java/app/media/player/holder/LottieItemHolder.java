/*
 * Parses a Lottie animation from a JSON string, then sets it on the held view and starts it once
 * the composition is ready; a parse failure goes only to DebugLogger.logException.
 */
package app.media.player.holder;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;

import apm.lwtapmv9is.ybdj.screen.DebugLogger;

/**
 * Holds a Lottie view and plays on it the composition that it loads from JSON.
 */
public class LottieItemHolder {

    private final LottieAnimationView animationView;

    public LottieItemHolder(LottieAnimationView animationView) {
        this.animationView = animationView;
    }

    public void play(String animationJson) {
        // Loading completes later through the listeners, so play returns before the view changes;
        // a CompositionLoadedListener built on this holder receives the result.
        LottieCompositionFactory.fromJsonString(animationJson, null)
                .addListener(new CompositionLoadedListener(this))
                .addFailureListener(DebugLogger::logException);
    }

    static void onCompositionLoaded(LottieItemHolder holder, LottieComposition composition) {
        // The composition is set before playAnimation, so the animation that plays is the newly
        // loaded one.
        holder.animationView.setComposition(composition);
        holder.animationView.playAnimation();
    }
}
