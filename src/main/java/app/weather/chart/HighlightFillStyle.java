/*
 * Stateless paint style that passes the paint to TemperatureChartView.applyWhiteFill; the private
 * constructor leaves the static highlightFillStyle field as the only instance.
 */
package app.weather.chart;

import android.graphics.Paint;

import apm.wxmdzgmsapm.pbheuufp.imaging.ChartPaint;

/** The white fill under today's two temperature dots. It needs no view: one instance is shared. */
final class HighlightFillStyle implements ChartPaint.PaintStyle {
    static final HighlightFillStyle highlightFillStyle = new HighlightFillStyle();

    private HighlightFillStyle() {
    }

    @Override
    public void apply(Paint paint) {
        TemperatureChartView.applyWhiteFill(paint);
    }
}
