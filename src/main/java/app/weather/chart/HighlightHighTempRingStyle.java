/*
 * Applies the red stroke for the stored view first and OutlinePaintStyle.INSTANCE second, so any
 * paint setting that both calls change ends with the outline style's value.
 */
package app.weather.chart;

import android.graphics.Paint;

import apm.weather.rainfall.chart.OutlinePaintStyle;
import apm.wxmdzgmsapm.pbheuufp.imaging.ChartPaint;

/** Today's high-temperature dot: a red outline over its white fill. */
final class HighlightHighTempRingStyle implements ChartPaint.PaintStyle {
    private final TemperatureChartView view;

    HighlightHighTempRingStyle(TemperatureChartView view) {
        this.view = view;
    }

    @Override
    public void apply(Paint paint) {
        TemperatureChartView.applyRedStroke(view, paint);
        OutlinePaintStyle.INSTANCE.apply(paint);
    }
}
