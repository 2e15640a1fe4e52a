/*
 * Paint style for past days' footers: apply passes the paint with its view to
 * TemperatureChartView.applyWhiteDimText and keeps no state besides that view.
 */
package app.weather.chart;

import android.graphics.Paint;

import apm.wxmdzgmsapm.pbheuufp.imaging.ChartPaint;

/** Footer text of past days: dim white. */
final class PastFooterStyle implements ChartPaint.PaintStyle {
    private final TemperatureChartView view;

    PastFooterStyle(TemperatureChartView view) {
        this.view = view;
    }

    @Override
    public void apply(Paint paint) {
        TemperatureChartView.applyWhiteDimText(view, paint);
    }
}
