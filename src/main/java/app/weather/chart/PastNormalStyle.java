/*
 * Paint style for past days' week, weather and temperature text, delegating to
 * TemperatureChartView.applySecondaryLargeText with the view given to the constructor.
 */
package app.weather.chart;

import android.graphics.Paint;

import apm.wxmdzgmsapm.pbheuufp.imaging.ChartPaint;

/** Week, weather and temperature text of past days: secondary colour, large size. */
final class PastNormalStyle implements ChartPaint.PaintStyle {
    private final TemperatureChartView view;

    PastNormalStyle(TemperatureChartView view) {
        this.view = view;
    }

    @Override
    public void apply(Paint paint) {
        TemperatureChartView.applySecondaryLargeText(view, paint);
    }
}
