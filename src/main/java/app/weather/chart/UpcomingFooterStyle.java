/*
 * Counterpart of PastFooterStyle for today and later days: apply forwards the paint and its view
 * to TemperatureChartView.applyWhiteText.
 */
package app.weather.chart;

import android.graphics.Paint;

import apm.wxmdzgmsapm.pbheuufp.imaging.ChartPaint;

/** Footer text of today and later days: white. */
final class UpcomingFooterStyle implements ChartPaint.PaintStyle {
    private final TemperatureChartView view;

    UpcomingFooterStyle(TemperatureChartView view) {
        this.view = view;
    }

    @Override
    public void apply(Paint paint) {
        TemperatureChartView.applyWhiteText(view, paint);
    }
}
