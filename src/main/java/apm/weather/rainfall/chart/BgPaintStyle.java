/*
 * Sets anti-aliasing, fill style and the colorWhite_alp16 resource colour on the given paint. Any
 * other settings the paint already has are left as they were.
 */
package apm.weather.rainfall.chart;

import android.graphics.Paint;

import apm.weather.base.R;
import app.weather.common.imaging.ImagingUtils;

/** The paint of a chart's background: a faint white fill. */
public final class BgPaintStyle {
    private BgPaintStyle() { }

    public static void setupPaint(Paint paint) {
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(ImagingUtils.getColor(R.color.colorWhite_alp16));
    }
}
