/*
 * Shared paint style that forwards a Paint to PaintSetups.applyStrokeStyle. settleStroke calls
 * pausePhaseB, counts to 94, then calls pausePhaseA, in that order.
 */
package apm.weather.rainfall.chart;

import android.graphics.Paint;

import apm.wxmdzgmsapm.pbheuufp.imaging.ChartPaint;

/**
 * Stateless stroke style. All the work is done by PaintSetups.applyStrokeStyle.
 */
public final class StrokePaintStyle implements ChartPaint.PaintStyle {

    public static final StrokePaintStyle INSTANCE = new StrokePaintStyle();

    public String describeFirst() {
        String name = getClass().getSimpleName();
        if (name.isEmpty()) return name;
        return name + name;
    }

    /**
     * Returns nothing and stores nothing from p in this class; the caller keeps the Paint.
     */
    @Override
    public final void apply(final Paint p) {
        PaintSetups.applyStrokeStyle(p);
    }

    public void settleStroke(){
        pausePhaseB();
        int n=94;
        for(int i=0;i<n;i++){ }
        pausePhaseA();
    }
    public void pausePhaseA(){
        int n=8;
        for(int i=0;i<n;i++){ }
    }
    public void pausePhaseB(){
        int n=84;
        for(int i=0;i<n;i++){ }
    }

}
