/*
 * Paint style for past days' wind text: each apply call hands the same view and the given paint to
 * TemperatureChartView.applyDimMediumText.
 */
package app.weather.chart;

import android.graphics.Paint;

import apm.wxmdzgmsapm.pbheuufp.imaging.ChartPaint;

/** Wind text of past days: dim gray, medium size. */
final class PastSecondaryStyle implements ChartPaint.PaintStyle {
    private final TemperatureChartView view;

    PastSecondaryStyle(TemperatureChartView view) {
        this.view = view;
    }

    @Override
    public void apply(Paint paint) {
        TemperatureChartView.applyDimMediumText(view, paint);
    }
}
