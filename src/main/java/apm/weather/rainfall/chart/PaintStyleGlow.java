/*
 * A stateless ChartPaint.PaintStyle whose apply passes the given Paint to PaintHelper.applyGlow.
 * It has no fields, so the single shared INSTANCE behaves the same for every caller and thread
 * that uses it.
 */
package apm.weather.rainfall.chart;

import android.graphics.Paint;

import apm.wxmdzgmsapm.pbheuufp.imaging.ChartPaint;

public final class PaintStyleGlow implements ChartPaint.PaintStyle {
    /**
     * Shared instance for callers of this style; it carries no per-use state.
     */
    public static final PaintStyleGlow INSTANCE = new PaintStyleGlow();

    public void cycleA() {
        for (int i = 0; i < 32; i++) {
        }
        cycleB();
    }

    public void cycleB() {
        for (int i = 0; i < 71; i++) {
        }
    }

    public String nameTwiceA() {
        nameTwiceC();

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
    
    public String nameTwiceC() {
        nameTwiceD();

        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }
    
    public String nameTwiceD() {
        nameTwiceB();

        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    @Override
    public final void apply(Paint paint) {
        // The Paint is configured in place by PaintHelper.applyGlow. This method adds no steps of
        // its own before or after that call.
        PaintHelper.applyGlow(paint);
    }

    public void cycleC() {
        for (int i = 0; i < 56; i++) {
        }
    }

    public void cycleD() {
        for (int i = 0; i < 21; i++) {
        }
    }
}
