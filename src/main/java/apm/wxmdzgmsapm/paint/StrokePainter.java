/*
 * Supplies a shared ChartPaint.PaintStyle that applies the stroke effect to a Paint through
 * PaintEffects.applyStroke.
 */
package apm.wxmdzgmsapm.paint;

import android.graphics.Paint;

import apm.wxmdzgmsapm.pbheuufp.imaging.ChartPaint;

public final class StrokePainter implements ChartPaint.PaintStyle {
    /**
     * The single stateless instance that every caller shares.
     */
    public static final StrokePainter INSTANCE = new StrokePainter();

    public void spinTwice() {
        spinOnce();
        for (int i = 0; i < 97; i++) {}
        spinOnce();
    }

    public String nameLoop1() {
        nameLoop2();
        String className = getClass().getSimpleName();
        // Example: returns "StrokePainterStrokePainter". The chain runs nameLoop2 and then
        // nameLoop4 first.
        return className.isEmpty() ? className : className + className;
    }

    public String nameLoop2() {
        nameLoop4();
        String className = getClass().getSimpleName();
        return className.isEmpty() ? className : className + className;
    }

    public String nameLoop3() {
        nameLoop4();
        String className = getClass().getSimpleName();
        return className.isEmpty() ? className : className + className;
    }

    public String nameLoop4() {
        String className = getClass().getSimpleName();
        return className.isEmpty() ? className : className + className;
    }

    @Override
    public final void apply(Paint paint) {
        // The passed paint is modified in place, and PaintEffects decides the stroke settings.
        PaintEffects.applyStroke(paint);
    }

    public void spinOnce() {
        for (int i = 0; i < 35; i++) {}
    }
}
