/*
 * Paint style for high-temperature points that hands the paint and its stored view to
 * TemperatureChartView.applyRedThickStroke each time apply runs.
 */
package app.weather.chart;

import android.graphics.Paint;

import apm.wxmdzgmsapm.pbheuufp.imaging.ChartPaint;

/** The high-temperature dot: a thick red ring. */
final class HighTempPointStyle implements ChartPaint.PaintStyle {
    private final TemperatureChartView view;

    HighTempPointStyle(TemperatureChartView view) {
        this.view = view;
    }

    @Override
    public void apply(Paint paint) {
        TemperatureChartView.applyRedThickStroke(view, paint);
    }
}
