/*
 * A stateless ChartPaint.PaintStyle whose apply passes the given Paint to PaintHelper.applyBase.
 * It keeps no fields, so the shared INSTANCE can serve every caller, and apply adds no steps of
 * its own before or after the helper call.
 */
package apm.weather.rainfall.chart;

import android.graphics.Paint;

import apm.wxmdzgmsapm.pbheuufp.imaging.ChartPaint;

public final class PaintStyleBase implements ChartPaint.PaintStyle {
    /**
     * Shared instance for callers that need this style; nothing about it changes after creation.
     */
    public static final PaintStyleBase INSTANCE = new PaintStyleBase();


    public String nameTwiceA() {
        nameTwiceD();

        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }
    
    public String nameTwiceB() {
        nameTwiceC();

        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }
    
    public String nameTwiceC() {

        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }
    
    public String nameTwiceD() {

        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    @Override
    public final void apply(Paint paint) {
        // All paint configuration for this style happens inside PaintHelper.applyBase, on the
        // Paint the caller passes in.
        PaintHelper.applyBase(paint);
    }

    public void cycleA() {
        for (int i = 0; i < 83; i++) {
        }
    }

    public void cycleB() {
        for (int i = 0; i < 90; i++) {
        }
    }

    public void cycleC() {
        for (int i = 0; i < 59; i++) {
        }
    }
}
