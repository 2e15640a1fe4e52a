/*
 * Abstract base for binders that attach an animation to a LottieAnimationView. Each subclass
 * supplies bindAnimation, while the helpers here only derive strings from the runtime class name
 * or run empty loops and touch no shared state.
 */
package app.media.player.holder;

import com.airbnb.lottie.LottieAnimationView;

public abstract class BaseAnimationBinder extends AnimationBinder {
    public String simpleNameOne() {
        simpleNameTwo();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String simpleNameTwo() {
        simpleNameFour();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String simpleNameThree() {
        simpleNameOne();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    /**
     * Returns the runtime class's simple name twice, so a subclass named FadeBinder gives
     * FadeBinderFadeBinder. An anonymous subclass has an empty simple name, so the empty string
     * comes back.
     */
    public String simpleNameFour() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    /**
     * Runs the chain Three, One, Two, Four and discards their results before returning its own
     * doubled name; no link calls back up the chain, so it ends.
     */
    public String simpleNameFive() {
        simpleNameThree();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public abstract void bindAnimation(LottieAnimationView animationView);

    public void pauseShort() {
        for (int i = 0; i < 0x34; i++) {}
    }
}
