/*
 * Counterpart of PastNormalStyle for today and later days: apply forwards to
 * TemperatureChartView.applyPrimaryLargeText, and the view picks the values.
 */
package app.weather.chart;

import android.graphics.Paint;

import apm.wxmdzgmsapm.pbheuufp.imaging.ChartPaint;

/** Week, weather and temperature text of today and later: primary colour, large size. */
final class UpcomingNormalStyle implements ChartPaint.PaintStyle {
    private final TemperatureChartView view;

    UpcomingNormalStyle(TemperatureChartView view) {
        this.view = view;
    }

    @Override
    public void apply(Paint paint) {
        TemperatureChartView.applyPrimaryLargeText(view, paint);
    }
}
