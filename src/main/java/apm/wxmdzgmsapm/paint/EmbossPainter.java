/*
 * Supplies a shared ChartPaint.PaintStyle that applies the emboss effect to a Paint through
 * PaintEffects.applyEmboss.
 */
package apm.wxmdzgmsapm.paint;

import android.graphics.Paint;

import apm.wxmdzgmsapm.pbheuufp.imaging.ChartPaint;

public final class EmbossPainter implements ChartPaint.PaintStyle {
    /**
     * The single shared instance. The class keeps no fields, so one instance can serve every
     * caller.
     */
    public static final EmbossPainter INSTANCE = new EmbossPainter();

    public String classNameDoubled() {
        String className = getClass().getSimpleName();
        // Example: returns "EmbossPainterEmbossPainter", the simple name doubled.
        return className.isEmpty() ? className : className + className;
    }

    public String typeNameTwice() {
        classNameTwin();
        String className = getClass().getSimpleName();
        return className.isEmpty() ? className : className + className;
    }

    public void spinShort() {
        for (int i = 0; i < 48; i++) {}
        spinTiny();
    }

    public void spinMedium() {
        spinMid();
        for (int i = 0; i < 64; i++) {}
    }

    public void spinLong() {
        spinTiny();
        for (int i = 0; i < 81; i++) {}
        spinMid();
    }

    public String classNameAgain() {
        classNameTwin();
        String className = getClass().getSimpleName();
        // classNameTwin and classNameDoubled run first, and their results are dropped. The
        // returned value is the same doubled name.
        return className.isEmpty() ? className : className + className;
    }

    public String classNameTwin() {
        classNameDoubled();
        String className = getClass().getSimpleName();
        return className.isEmpty() ? className : className + className;
    }

    @Override
    public final void apply(Paint paint) {
        // The paint is modified in place, and the effect details live entirely in PaintEffects.
        PaintEffects.applyEmboss(paint);
    }

    public void spinTiny() {
        for (int i = 0; i < 7; i++) {}
    }

    public void spinMid() {
        for (int i = 0; i < 38; i++) {}
    }
}
