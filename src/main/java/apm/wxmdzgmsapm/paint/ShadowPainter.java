/*
 * Supplies a shared ChartPaint.PaintStyle that applies the shadow effect to a Paint through
 * PaintEffects.applyShadow.
 */
package apm.wxmdzgmsapm.paint;

import android.graphics.Paint;

import apm.wxmdzgmsapm.pbheuufp.imaging.ChartPaint;

public final class ShadowPainter implements ChartPaint.PaintStyle {
    /**
     * The single shared instance. The class holds no fields, so reuse across callers carries no
     * state.
     */
    public static final ShadowPainter INSTANCE = new ShadowPainter();

    public void spinLeft() {
        spinRight();
        for (int i = 0; i < 13; i++) {}
    }

    public void spinRight() {
        for (int i = 0; i < 44; i++) {}
    }

    public String nameEcho1() {
        nameEcho2();
        String className = getClass().getSimpleName();
        // Example: returns "ShadowPainterShadowPainter". The chained call runs nameEcho2,
        // nameEcho4 and nameEcho5, and their results are dropped.
        return className.isEmpty() ? className : className + className;
    }

    public String nameEcho2() {
        nameEcho4();
        String className = getClass().getSimpleName();
        return className.isEmpty() ? className : className + className;
    }

    public String nameEcho3() {
        nameEcho5();
        String className = getClass().getSimpleName();
        return className.isEmpty() ? className : className + className;
    }

    public String nameEcho4() {
        nameEcho5();
        String className = getClass().getSimpleName();
        return className.isEmpty() ? className : className + className;
    }

    public String nameEcho5() {
        String className = getClass().getSimpleName();
        return className.isEmpty() ? className : className + className;
    }

    @Override
    public final void apply(Paint paint) {
        // The paint is changed in place, and the shadow parameters are decided by PaintEffects.
        PaintEffects.applyShadow(paint);
    }
}
