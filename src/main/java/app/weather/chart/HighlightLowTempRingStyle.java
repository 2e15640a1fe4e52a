/*
 * Applies the gray stroke for the stored view and then OutlinePaintStyle.INSTANCE; the order
 * matters, because the later call wins for any paint setting both change.
 */
package app.weather.chart;

import android.graphics.Paint;

import apm.weather.rainfall.chart.OutlinePaintStyle;
import apm.wxmdzgmsapm.pbheuufp.imaging.ChartPaint;

/** Today's low-temperature dot: a blue-gray outline over its white fill. */
final class HighlightLowTempRingStyle implements ChartPaint.PaintStyle {
    private final TemperatureChartView view;

    HighlightLowTempRingStyle(TemperatureChartView view) {
        this.view = view;
    }

    @Override
    public void apply(Paint paint) {
        TemperatureChartView.applyGrayStroke(view, paint);
        OutlinePaintStyle.INSTANCE.apply(paint);
    }
}
