package apm.weather.rainfall.chart;

import android.graphics.Paint;

import apm.wxmdzgmsapm.pbheuufp.imaging.ChartPaint;

/**
 * Stateless shared instance that delegates to PaintHelperOne.applyTextStyle.
 */
public final class TextPaintStyle implements ChartPaint.PaintStyle
{
    public static final TextPaintStyle INSTANCE = new TextPaintStyle();

    @Override
    public final void apply(Paint paint) {PaintHelperOne.applyTextStyle(paint);}
}
