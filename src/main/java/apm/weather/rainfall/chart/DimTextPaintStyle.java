/*
 * A shared ChartPaint style for dim chart text. Its apply sets anti-aliasing, the colorBlack_alp4
 * colour and the text_size_12 size.
 */
package apm.weather.rainfall.chart;

import android.graphics.Paint;

import apm.wxmdzgmsapm.pbheuufp.imaging.ChartPaint;

/**
 * Stateless shared instance that delegates to PaintSetups.applyTextStyle.
 */
public final class DimTextPaintStyle implements ChartPaint.PaintStyle
{
    public static final DimTextPaintStyle INSTANCE = new DimTextPaintStyle();

    @Override
    public final void apply(Paint paint) {PaintSetups.applyTextStyle(paint);}
}
