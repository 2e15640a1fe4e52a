/*
 * Stateless paint style whose apply step defers entirely to PaintHelper.applyDashStyle, exposed as
 * the shared INSTANCE. settleDash counts through a short loop and then calls pausePhaseA.
 */
package apm.weather.rainfall.chart;

import android.graphics.Paint;

import apm.wxmdzgmsapm.pbheuufp.imaging.ChartPaint;

public final class DashPaintStyle implements ChartPaint.PaintStyle {

    public static final DashPaintStyle INSTANCE = new DashPaintStyle();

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
     * The dash settings live in PaintHelper, so changing them there changes every user of this
     * style.
     */
    @Override
    public final void apply(final Paint p) {
        PaintHelper.applyDashStyle(p);
    }

    public void settleDash(){
        int n=23;
        for(int i=0;i<n;i++){ }
        pausePhaseA();
    }
    public void pausePhaseA(){
        int n=68;
        for(int i=0;i<n;i++){ }
    }

}
