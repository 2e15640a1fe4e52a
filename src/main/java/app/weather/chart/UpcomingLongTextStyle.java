/*
 * Counterpart of PastLongTextStyle for today and later days, forwarding each paint to
 * TemperatureChartView.applyPrimarySmallText together with the view it was built with.
 */
package app.weather.chart;

import android.graphics.Paint;

import apm.wxmdzgmsapm.pbheuufp.imaging.ChartPaint;

/** Long weather text of today and later days: primary colour, small size. */
final class UpcomingLongTextStyle implements ChartPaint.PaintStyle {
    private final TemperatureChartView view;

    UpcomingLongTextStyle(TemperatureChartView view) {
        this.view = view;
    }

    @Override
    public void apply(Paint paint) {
        TemperatureChartView.applyPrimarySmallText(view, paint);
    }
}
