/*
 * A stateless ChartPaint.PaintStyle whose apply passes the given Paint to PaintHelper.applyEdge.
 * It holds no fields, so the single INSTANCE can be used anywhere a PaintStyle is expected.
 */
package apm.weather.rainfall.chart;

import android.graphics.Paint;

import apm.wxmdzgmsapm.pbheuufp.imaging.ChartPaint;

public final class PaintStyleEdge implements ChartPaint.PaintStyle {
    /**
     * Shared instance; the class keeps no state that could differ between uses.
     */
    public static final PaintStyleEdge INSTANCE = new PaintStyleEdge();

    public void cycleA() {
        for (int i = 0; i < 94; i++) {
        }
        cycleE();
    }

    public void cycleB() {
        for (int i = 0; i < 92; i++) {
        }
        cycleE();
    }

    public String nameTwiceA() {
        nameTwiceB();

        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }
    
    public String nameTwiceB() {

        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    @Override
    public final void apply(Paint paint) {
        // The caller's Paint is passed through unchanged, and PaintHelper.applyEdge sets it up.
        PaintHelper.applyEdge(paint);
    }

    public void cycleC() {
        for (int i = 0; i < 16; i++) {
        }
    }

    public void cycleD() {
        for (int i = 0; i < 100; i++) {
        }
    }

    public void cycleE() {
        for (int i = 0; i < 52; i++) {
        }
    }
}
