/*
 * Paint style for low-temperature points: apply gives the paint and the view from construction to
 * TemperatureChartView.applyGrayThickStroke.
 */
package app.weather.chart;

import android.graphics.Paint;

import apm.wxmdzgmsapm.pbheuufp.imaging.ChartPaint;

/** The low-temperature dot: a thick blue-gray ring. */
final class LowTempPointStyle implements ChartPaint.PaintStyle {
    private final TemperatureChartView view;

    LowTempPointStyle(TemperatureChartView view) {
        this.view = view;
    }

    @Override
    public void apply(Paint paint) {
        TemperatureChartView.applyGrayThickStroke(view, paint);
    }
}
