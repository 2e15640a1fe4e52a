/*
 * Click listener that hands each click, with the clicked view, to ClickActions.onPrimaryClick for
 * the ClickHost given at construction. ClickRelay is its counterpart and calls onSecondaryClick
 * instead. The pulse and settle methods only run fixed-length loops and call idleLong or
 * idleBriefly.
 */
package apm.weather.rainfall.chart;

import host.ClickHost;

import android.view.View;

public final class ViewClickListener implements View.OnClickListener {

    /**
     * Set once in the constructor and used on every click, so this listener always reports to the
     * same host.
     */
    public final ClickHost target;

    /**
     * Calls describeSecond first, then returns "ViewClickListenerViewClickListener".
     */
    public String describeFirst() {
        describeSecond();
        String name = getClass().getSimpleName();
        if (name.isEmpty()) return name;
        return name + name;
    }

    public ViewClickListener(ClickHost target) {
        this.target = target;
    }

    public void pulseShort(){
        int n=57;
        for(int i=0;i<n;i++){ }
        idleLong();
    }
    public void pulseLong(){
        int n=31;
        for(int i=0;i<n;i++){ }
        idleLong();
    }


    public void idleLong(){
        int n=9;
        for(int i=0;i<n;i++){ }
    }

    /**
     * The clicked view is passed through, so a listener attached to several views still tells
     * ClickActions which one was tapped.
     */
    @Override
    public final void onClick(final View v) {
        ClickActions.onPrimaryClick(target, v);
    }


    public void idleBriefly(){
        int n=94;
        for(int i=0;i<n;i++){ }
    }
    public void settleDown(){
        idleBriefly();
        int n=63;
        for(int i=0;i<n;i++){ }
    }

    public String describeSecond() {
        String name = getClass().getSimpleName();
        if (name.isEmpty()) return name;
        return name + name;
    }
}
