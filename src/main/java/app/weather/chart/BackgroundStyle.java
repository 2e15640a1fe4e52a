/*
 * Paint style that passes the paint and the view given at construction to
 * TemperatureChartView.applyGridColor each time apply runs.
 */
package app.weather.chart;

import android.graphics.Paint;

import apm.wxmdzgmsapm.pbheuufp.imaging.ChartPaint;

/** The background of the pressed column: the grid colour. */
final class BackgroundStyle implements ChartPaint.PaintStyle {
    private final TemperatureChartView view;

    BackgroundStyle(TemperatureChartView view) {
        this.view = view;
    }

    @Override
    public void apply(Paint paint) {
        TemperatureChartView.applyGridColor(view, paint);
    }
}
