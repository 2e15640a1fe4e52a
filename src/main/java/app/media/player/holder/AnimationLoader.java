/*
 * Parses animation JSON into a Lottie composition with LottieCompositionFactory. Each successful
 * parse is wrapped in a new private CompositionBinder, which is passed to the caller's Callback.
 * Parse failures go to DebugLogger.logException.
 */
package app.media.player.holder;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;

import apm.lwtapmv9is.ybdj.screen.DebugLogger;

/**
 * Loads a Lottie animation from its JSON off the main thread and hands the callback, on the main
 * thread, a binder that puts it on a view. JSON that holds no animation is logged and gives no
 * callback.
 */
public final class AnimationLoader {

    public interface Callback {
        void onLoaded(AnimationBinder binder);
    }

    private AnimationLoader() {
    }

    public static void load(String animationJson, final Callback callback) {
        // A null cache key makes the factory skip its composition cache, so every call parses the
        // JSON again, even for identical strings.
        LottieCompositionFactory.fromJsonString(animationJson, null)
                .addListener(composition -> callback.onLoaded(new CompositionBinder(composition)))
                .addFailureListener(DebugLogger::logException);
    }

    /**
     * Keeps the composition from one load. Every bindAnimation call sets that same composition, so
     * one binder can be bound to several views in turn.
     */
    private static final class CompositionBinder extends BaseAnimationBinder {
        private final LottieComposition composition;

        CompositionBinder(LottieComposition composition) {
            this.composition = composition;
        }

        @Override
        public void bindAnimation(LottieAnimationView animationView) {
            animationView.setComposition(composition);
        }
    }
}
