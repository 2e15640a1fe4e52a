/*
 * Stateless paint style with a shared INSTANCE; apply passes the paint straight to
 * BgPaintStyle.setupPaint.
 */
package apm.weather.rainfall.chart;

import android.graphics.Paint;

import apm.wxmdzgmsapm.pbheuufp.imaging.ChartPaint;

public final class CurvePaintStyle implements ChartPaint.PaintStyle
{
    public static final CurvePaintStyle INSTANCE = new CurvePaintStyle();

    @Override
    public final void apply(Paint paint)
    {
        BgPaintStyle.setupPaint(paint);
    }
}
