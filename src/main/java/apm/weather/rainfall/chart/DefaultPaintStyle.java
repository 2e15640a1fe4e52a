/*
 * Stateless paint style with a shared INSTANCE; apply passes the paint straight to
 * PaintHelper.applyDefaultStyle.
 */
package apm.weather.rainfall.chart;

import android.graphics.Paint;

import apm.wxmdzgmsapm.pbheuufp.imaging.ChartPaint;

public final class DefaultPaintStyle implements ChartPaint.PaintStyle
{
    public static final DefaultPaintStyle INSTANCE = new DefaultPaintStyle();

    @Override
    public final void apply(Paint paint)
    {
        PaintHelper.applyDefaultStyle(paint);
    }
}
