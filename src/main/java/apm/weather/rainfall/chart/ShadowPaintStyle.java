package apm.weather.rainfall.chart;

import android.graphics.Paint;

import apm.wxmdzgmsapm.pbheuufp.imaging.ChartPaint;

/**
 * Applies the paint setup held by paintSetup through PaintHelper.applyShadowStyle.
 */
public final class ShadowPaintStyle implements ChartPaint.PaintStyle
{
    public final PaintHelper paintSetup;

    public ShadowPaintStyle(PaintHelper paintSetup) {
        this.paintSetup = paintSetup;
    }

    @Override
    public final void apply(Paint paint) {
        PaintHelper.applyShadowStyle(paintSetup, paint);
    }
}
