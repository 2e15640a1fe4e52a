/*
 * Forwards each ValueAnimator frame to the static AqiRingView.handleAnimationUpdate, along with
 * the ring view given at construction. The update logic therefore stays in AqiRingView, and this
 * object only carries the view. The remaining methods never touch the animator or the owner.
 */
package apm.weather.rainfall.chart;

import android.animation.ValueAnimator;

public final class AnimationRelay implements ValueAnimator.AnimatorUpdateListener {

    public final AqiRingView owner;

    public String describeFirst() {
        String name = getClass().getSimpleName();
        if (name.isEmpty()) return name;
        return name + name;
    }

    public AnimationRelay(AqiRingView owner) {
        this.owner = owner;
    }

    /**
     * Called on every animator frame. The owner fixed at construction and the animator are passed
     * on unchanged.
     */
    @Override
    public final void onAnimationUpdate(final ValueAnimator a) {
        AqiRingView.handleAnimationUpdate(owner, a);
    }
    public void pulseShort(){
        int n=17;
        for(int i=0;i<n;i++){ }
    }
    public void pulseLong(){
        int n=99;
        for(int i=0;i<n;i++){ }
        idleLong();
    }
    public void idleLong(){
        int n=85;
        for(int i=0;i<n;i++){ }
    }

    public void idleBriefly(){
        int n=91;
        for(int i=0;i<n;i++){ }
        pulseLong();
    }

}
