/*
 * Supplies a shared ChartPaint.PaintStyle that applies the outline effect through
 * PaintEffects.applyOutline.
 */
package apm.wxmdzgmsapm.paint;

import android.graphics.Paint;

import apm.wxmdzgmsapm.pbheuufp.imaging.ChartPaint;

public final class OutlinePainter implements ChartPaint.PaintStyle {
    /**
     * The single stateless instance that callers share.
     */
    public static final OutlinePainter INSTANCE = new OutlinePainter();

    public String nameMirror1() {
        nameMirror2();
        String className = getClass().getSimpleName();
        // Example: returns "OutlinePainterOutlinePainter".
        return className.isEmpty() ? className : className + className;
    }

    public String nameMirror2() {
        String className = getClass().getSimpleName();
        return className.isEmpty() ? className : className + className;
    }

    @Override
    public final void apply(Paint paint) {
        // Modifies the passed paint in place.
        PaintEffects.applyOutline(paint);
    }

    public void spinP() {
        for (int i = 0; i < 10; i++) {}
    }

    public void spinQ() {
        for (int i = 0; i < 65; i++) {}
    }
}
