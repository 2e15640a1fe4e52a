package app.weather.chart;

import android.graphics.Paint;

import apm.wxmdzgmsapm.pbheuufp.imaging.ChartPaint;

/** The low-temperature dot: a thick blue-gray ring. */
final class HighPointStyle implements ChartPaint.PaintStyle {
    private final TemperatureChartView view;

    HighPointStyle(TemperatureChartView view) {
        this.view = view;
    }

    @Override
    public void apply(Paint paint) {
        TemperatureChartView.applyGrayThickStroke(view, paint);
    }
}
