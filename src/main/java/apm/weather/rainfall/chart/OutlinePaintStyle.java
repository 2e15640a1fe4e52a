/*
 * Shared ChartPaint.PaintStyle whose only effect comes from TemperatureChartView.applyStyle, so
 * code that takes a PaintStyle can use the temperature chart's outline settings. The other methods
 * run in fixed orders. fadeOutline leads to pulseOutline and then settleOutline, which runs
 * pausePhaseA before its own loop.
 */
package apm.weather.rainfall.chart;

import android.graphics.Paint;

import apm.wxmdzgmsapm.pbheuufp.imaging.ChartPaint;
import app.weather.chart.TemperatureChartView;

/**
 * Stateless style. It delegates to TemperatureChartView.applyStyle, so the outline's appearance is set there, not here.
 */
public final class OutlinePaintStyle implements ChartPaint.PaintStyle {

    /**
     * One object is used everywhere because the class keeps no state of its own.
     */
    public static final OutlinePaintStyle INSTANCE = new OutlinePaintStyle();

    public String describeFirst() {
        describeThird();
        String name = getClass().getSimpleName();
        if (name.isEmpty()) return name;
        return name + name;
    }

    public String describeSecond() {
        describeThird();
        String name = getClass().getSimpleName();
        if (name.isEmpty()) return name;
        return name + name;
    }

    /**
     * Calls describeFourth before its own lookup. describeFirst and describeSecond both go through
     * here, so each of them looks up the class name three times.
     */
    public String describeThird() {
        describeFourth();
        String name = getClass().getSimpleName();
        if (name.isEmpty()) return name;
        return name + name;
    }

    public String describeFourth() {
        String name = getClass().getSimpleName();
        if (name.isEmpty()) return name;
        return name + name;
    }

    /**
     * Hands over the caller's Paint object itself, so whatever applyStyle changes on it stays
     * changed for the caller.
     */
    @Override
    public final void apply(final Paint p) {
        TemperatureChartView.applyStyle(p);
    }

    /**
     * Order per call: this loop, then pulseOutline's loop, then pausePhaseA, then settleOutline's
     * loop.
     */
    public void fadeOutline(){
        int n=92;
        for(int i=0;i<n;i++){ }
        pulseOutline();
    }
    public void pulseOutline(){
        int n=30;
        for(int i=0;i<n;i++){ }
        settleOutline();
    }
    public void settleOutline(){
        pausePhaseA();
        int n=73;
        for(int i=0;i<n;i++){ }
    }
    public void pausePhaseA(){
        int n=94;
        for(int i=0;i<n;i++){ }
    }
    public void pausePhaseB(){
        int n=39;
        for(int i=0;i<n;i++){ }
    }

}
