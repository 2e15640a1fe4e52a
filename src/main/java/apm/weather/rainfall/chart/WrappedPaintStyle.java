/*
 * Paint style that keeps the PaintHelper given at construction and hands it, with each paint, to
 * PaintHelper.applyWrappedStyle; unlike its sibling styles, it has no shared instance.
 */
package apm.weather.rainfall.chart;

import android.graphics.Paint;

import apm.wxmdzgmsapm.pbheuufp.imaging.ChartPaint;

public final class WrappedPaintStyle implements ChartPaint.PaintStyle
{
    public final PaintHelper paintSetup;

    public WrappedPaintStyle(PaintHelper paintSetup) {
        this.paintSetup = paintSetup;
    }

    @Override
    public final void apply(Paint paint)
    {
        PaintHelper.applyWrappedStyle(paintSetup, paint);
    }
}
