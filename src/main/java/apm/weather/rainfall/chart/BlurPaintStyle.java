/*
 * Fieldless ChartPaint.PaintStyle that styles a Paint by handing it to
 * RainChartView.applyLabelStyle, and is shared through INSTANCE. The describe methods call each
 * other in chains, for example describeFifth to describeSecond to describeThird to describeFirst.
 * Each discards the inner result and returns the class name doubled.
 */
package apm.weather.rainfall.chart;

import android.graphics.Paint;

import apm.wxmdzgmsapm.pbheuufp.imaging.ChartPaint;

public final class BlurPaintStyle implements ChartPaint.PaintStyle {

    /**
     * A single shared object is enough because the class keeps no state.
     */
    public static final BlurPaintStyle INSTANCE = new BlurPaintStyle();

    public String describeFirst() {
        String name = getClass().getSimpleName();
        if (name.isEmpty()) return name;
        return name + name;
    }

    public String describeSecond() {
        describeThird();
        String name = getClass().getSimpleName();
        if (name.isEmpty()) return name;
        return name + name;
    }

    public String describeThird() {
        describeFirst();
        String name = getClass().getSimpleName();
        if (name.isEmpty()) return name;
        return name + name;
    }

    public String describeFourth() {
        describeFirst();
        String name = getClass().getSimpleName();
        if (name.isEmpty()) return name;
        return name + name;
    }

    public String describeFifth() {
        describeSecond();
        String name = getClass().getSimpleName();
        if (name.isEmpty()) return name;
        return name + name;
    }

    /**
     * Returns nothing, so whatever RainChartView.applyLabelStyle does to p is the whole effect of
     * this style.
     */
    @Override
    public final void apply(final Paint p) {
        RainChartView.applyLabelStyle(p);
    }

    public void settleBlur(){
        int n=85;
        for(int i=0;i<n;i++){ }
    }
    /**
     * Counts to 55 and then calls settleBlur, so settleBlur always runs last.
     */
    public void pulseBlur(){
        int n=55;
        for(int i=0;i<n;i++){ }
        settleBlur();
    }

}
