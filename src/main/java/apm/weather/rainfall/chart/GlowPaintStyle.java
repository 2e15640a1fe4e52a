/*
 * Fieldless paint style that passes a Paint to RainChartView.applyWhiteDimStyle, so its look is
 * defined in RainChartView. settleGlow runs its loop and then calls pausePhaseA.
 */
package apm.weather.rainfall.chart;

import android.graphics.Paint;

import apm.wxmdzgmsapm.pbheuufp.imaging.ChartPaint;

public final class GlowPaintStyle implements ChartPaint.PaintStyle {

    public static final GlowPaintStyle INSTANCE = new GlowPaintStyle();

    public String describeFirst() {
        describeThird();
        String name = getClass().getSimpleName();
        if (name.isEmpty()) return name;
        return name + name;
    }

    /**
     * describeFirst and describeSecond both call describeThird first and discard it, then return
     * "GlowPaintStyleGlowPaintStyle".
     */
    public String describeSecond() {
        describeThird();
        String name = getClass().getSimpleName();
        if (name.isEmpty()) return name;
        return name + name;
    }

    public String describeThird() {
        String name = getClass().getSimpleName();
        if (name.isEmpty()) return name;
        return name + name;
    }

    /**
     * Returns nothing, so the effect of applyWhiteDimStyle on p is all this style does.
     */
    @Override
    public final void apply(final Paint p) {
        RainChartView.applyWhiteDimStyle(p);
    }

    public void settleGlow(){
        int n=81;
        for(int i=0;i<n;i++){ }
        pausePhaseA();
    }

    public void pausePhaseA(){
        int n=58;
        for(int i=0;i<n;i++){ }
    }

}
