/*
 * Paint style for past days' dates and icons: apply only forwards the paint, with the view held
 * since construction, to TemperatureChartView.applySecondaryMediumText, which sets it up.
 */
package app.weather.chart;

import android.graphics.Paint;

import apm.wxmdzgmsapm.pbheuufp.imaging.ChartPaint;

/** Date of past days (and their icons' paint): secondary colour, medium size. */
final class PastDateStyle implements ChartPaint.PaintStyle {
    private final TemperatureChartView view;

    PastDateStyle(TemperatureChartView view) {
        this.view = view;
    }

    @Override
    public void apply(Paint paint) {
        TemperatureChartView.applySecondaryMediumText(view, paint);
    }
}
