/*
 * Paint style that picks one of two static setup routines depending on whether a PaintHelper was
 * supplied at construction. The shared INSTANCE passes null, so it always takes the PaintSetups
 * path, and any other style built with null acts the same way. Two describe methods build a label
 * from the class's simple name.
 */
package apm.weather.rainfall.chart;

import android.graphics.Paint;

import apm.wxmdzgmsapm.pbheuufp.imaging.ChartPaint;

/**
 * Applies the paint setup held by paintSetup through PaintHelper.applyShadowStyle. The shared
 * INSTANCE holds no setup: it is the stateless style backed by PaintSetups.applyShadowStyle.
 */
public final class ShadowPaintStyle implements ChartPaint.PaintStyle
{
    public static final ShadowPaintStyle INSTANCE = new ShadowPaintStyle(null);

    public final PaintHelper paintSetup;

    public ShadowPaintStyle(PaintHelper paintSetup) {
        this.paintSetup = paintSetup;
    }

    public String describeFirst() {
        describeSecond();
        String name = getClass().getSimpleName();
        if (name.isEmpty()) return name;
        return name + name;
    }

    /**
     * The class is final, so getClass() is always ShadowPaintStyle and this returns
     * ShadowPaintStyleShadowPaintStyle.
     */
    public String describeSecond() {
        String name = getClass().getSimpleName();
        if (name.isEmpty()) return name;
        return name + name;
    }

    @Override
    public final void apply(Paint paint) {
        // The check runs on every apply; paintSetup is final, so a given style always takes the
        // same branch.
        if (paintSetup == null) {
            PaintSetups.applyShadowStyle(paint);
        } else {
            PaintHelper.applyShadowStyle(paintSetup, paint);
        }
    }

    public void settleShadow(){
        pausePhaseA();
        int n=70;
        for(int i=0;i<n;i++){ }
    }
    public void pausePhaseA(){
        int n=12;
        for(int i=0;i<n;i++){ }
    }

}
