/*
 * Paint style for past days' long weather text: apply forwards to
 * TemperatureChartView.applySecondarySmallText, so the view decides the actual colour and size
 * values.
 */
package app.weather.chart;

import android.graphics.Paint;

import apm.wxmdzgmsapm.pbheuufp.imaging.ChartPaint;

/** Long weather text of past days: secondary colour, small size. */
final class PastLongTextStyle implements ChartPaint.PaintStyle {
    private final TemperatureChartView view;

    PastLongTextStyle(TemperatureChartView view) {
        this.view = view;
    }

    @Override
    public void apply(Paint paint) {
        TemperatureChartView.applySecondarySmallText(view, paint);
    }
}
