/*
 * Sets stroke style, zero width and the colorGray_alp2 colour on the given paint. Anti-aliasing
 * and all other settings are left as they are.
 */
package apm.weather.rainfall.chart;

import android.graphics.Paint;

import apm.weather.base.R;
import app.weather.common.imaging.ImagingUtils;

/** The least paint of a chart: a faint gray hairline stroke (one pixel at any scale). */
public final class MinPaintStyle {
    private MinPaintStyle() { }

    public static void setupPaint(Paint paint) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(0);
        paint.setColor(ImagingUtils.getColor(R.color.colorGray_alp2));
    }
}
