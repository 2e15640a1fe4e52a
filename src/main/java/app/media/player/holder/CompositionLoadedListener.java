/*
 * Forwards a finished Lottie composition load to LottieItemHolder: the listener keeps the holder
 * it was built with and, when Lottie reports the result, hands both holder and composition to the
 * static LottieItemHolder.onCompositionLoaded.
 */
package app.media.player.holder;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieListener;

public final class CompositionLoadedListener implements LottieListener<LottieComposition> {

    /**
     * The holder the result is delivered for, set once in the constructor and passed along
     * unchanged.
     */
    public final LottieItemHolder host;

    public void runIdle() {
        for (int i = 0; i < 65; i++) {}
        runLoops();
    }

    public void runLoops() {
        for (int i = 0; i < 55; i++) {}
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
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String repeatName() {
        nameTwice();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public CompositionLoadedListener(LottieItemHolder host) {
        this.host = host;
    }

    @Override
    public final void onResult(LottieComposition composition) {
        // The holder is passed explicitly because the target method is static and this listener
        // holds no other state.
        LottieItemHolder.onCompositionLoaded(host, composition);
    }
}
