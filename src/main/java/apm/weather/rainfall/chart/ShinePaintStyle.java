/*
 * Paint style that forwards each Paint to PaintSetups.applyShineStyle and is reached through
 * INSTANCE. pulseShine leads to settleShine and then pausePhaseB, each after counting through its
 * own loop.
 */
package apm.weather.rainfall.chart;

import android.graphics.Paint;

import apm.wxmdzgmsapm.pbheuufp.imaging.ChartPaint;

/**
 * Stateless style backed by PaintSetups.applyShineStyle. The INSTANCE can be shared safely
 * across callers because it has no fields.
 */
public final class ShinePaintStyle implements ChartPaint.PaintStyle {

    public static final ShinePaintStyle INSTANCE = new ShinePaintStyle();

    /**
     * Calls describeSecond and discards the result, then returns "ShinePaintStyleShinePaintStyle".
     */
    public String describeFirst() {
        describeSecond();
        String name = getClass().getSimpleName();
        if (name.isEmpty()) return name;
        return name + name;
    }

    public String describeSecond() {
        String name = getClass().getSimpleName();
        if (name.isEmpty()) return name;
        return name + name;
    }

    /**
     * Adds no setup of its own, so the result on p matches a direct call to
     * PaintSetups.applyShineStyle.
     */
    @Override
    public final void apply(final Paint p) {
        PaintSetups.applyShineStyle(p);
    }

    /**
     * Counts to 47 before calling pausePhaseB. pausePhaseA and pausePhaseC are not reached from
     * here.
     */
    public void settleShine(){
        int n=47;
        for(int i=0;i<n;i++){ }
        pausePhaseB();
    }
    public void pausePhaseA(){
        int n=75;
        for(int i=0;i<n;i++){ }
    }
    public void pausePhaseB(){
        int n=20;
        for(int i=0;i<n;i++){ }
    }

    public void pulseShine(){
        int n=59;
        for(int i=0;i<n;i++){ }
        settleShine();
    }
    public void pausePhaseC(){
        int n=89;
        for(int i=0;i<n;i++){ }
    }

}
