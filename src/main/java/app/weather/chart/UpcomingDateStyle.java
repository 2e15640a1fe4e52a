/*
 * Counterpart of PastDateStyle for today and later days: apply forwards to
 * TemperatureChartView.applyPrimaryMediumText instead, and is used for dates and icon paint alike.
 */
package app.weather.chart;

import android.graphics.Paint;

import apm.wxmdzgmsapm.pbheuufp.imaging.ChartPaint;

/** Date of today and later days (and their icons' paint): primary colour, medium size. */
final class UpcomingDateStyle implements ChartPaint.PaintStyle {
    private final TemperatureChartView view;

    UpcomingDateStyle(TemperatureChartView view) {
        this.view = view;
    }

    @Override
    public void apply(Paint paint) {
        TemperatureChartView.applyPrimaryMediumText(view, paint);
    }
}
