/*
 * A stateless ChartPaint.PaintStyle whose apply passes the given Paint to
 * PaintSetups.applyOverlay, whereas the base, edge and glow styles go through PaintHelper. It
 * keeps no fields, so the shared INSTANCE can be reused by every caller without setup.
 */
package apm.weather.rainfall.chart;

import android.graphics.Paint;

import apm.wxmdzgmsapm.pbheuufp.imaging.ChartPaint;

public final class PaintStyleOverlay implements ChartPaint.PaintStyle {
    /**
     * Shared instance; nothing in the class varies between uses, so one object is enough for all
     * callers.
     */
    public static final PaintStyleOverlay INSTANCE = new PaintStyleOverlay();


    public String nameTwiceA() {
        nameTwiceC();

        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }
    
    public String nameTwiceB() {
        nameTwiceA();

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

        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    /**
     * Hands the paint to PaintSetups.applyOverlay.
     */
    @Override
    public final void apply(Paint paint) {
        // The helper works on the caller's own Paint object, so its settings are visible to the
        // caller after this returns.
        PaintSetups.applyOverlay(paint);
    }

    public void cycleA() {
        cycleB();
        for (int i = 0; i < 65; i++) {
        }
        cycleB();
    }

    public void cycleB() {
        for (int i = 0; i < 87; i++) {
        }
    }

    public void cycleC() {
        for (int i = 0; i < 38; i++) {
        }
    }
}
