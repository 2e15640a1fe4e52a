/*
 * Stateless paint style with a shared INSTANCE; apply passes the paint straight to
 * MinPaintStyle.setupPaint.
 */
package apm.weather.rainfall.chart;

import android.graphics.Paint;

import apm.wxmdzgmsapm.pbheuufp.imaging.ChartPaint;

public final class GridPaintStyle implements ChartPaint.PaintStyle
{
    public static final GridPaintStyle INSTANCE = new GridPaintStyle();

    @Override
    public final void apply(Paint paint)
    {
        MinPaintStyle.setupPaint(paint);
    }
}
