package apm.weather.rainfall.chart;

import android.graphics.Paint;

import apm.wxmdzgmsapm.pbheuufp.imaging.ChartPaint;

/**
 * Stateless style backed by PaintHelperOne.applyShadowStyle. It has no fields, so the INSTANCE is
 * shareable.
 */
public final class ShadowPaintStyle implements ChartPaint.PaintStyle {

    public static final ShadowPaintStyle INSTANCE = new ShadowPaintStyle();

    public String describeFirst() {
        describeSecond();
        String name = getClass().getSimpleName();
        if (name.isEmpty()) return name;
        return name + name;
    }

    public String describeSecond() {
        describeFirst();
        String name = getClass().getSimpleName();
        if (name.isEmpty()) return name;
        return name + name;
    }

    @Override
    public final void apply(final Paint p) {
        // Changes the caller's paint in place.
        PaintHelperOne.applyShadowStyle(p);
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
