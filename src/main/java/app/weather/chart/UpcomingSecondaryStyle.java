/*
 * Counterpart of PastSecondaryStyle for today and later days, forwarding each paint with its view
 * to TemperatureChartView.applyGrayMediumText.
 */
package app.weather.chart;

import android.graphics.Paint;

import apm.wxmdzgmsapm.pbheuufp.imaging.ChartPaint;

/** Wind text of today and later days: gray, medium size. */
final class UpcomingSecondaryStyle implements ChartPaint.PaintStyle {
    private final TemperatureChartView view;

    UpcomingSecondaryStyle(TemperatureChartView view) {
        this.view = view;
    }

    @Override
    public void apply(Paint paint) {
        TemperatureChartView.applyGrayMediumText(view, paint);
    }
}
