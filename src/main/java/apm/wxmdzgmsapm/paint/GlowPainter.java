/*
 * Supplies a shared ChartPaint.PaintStyle that applies the glow effect to a Paint through
 * PaintEffects.applyGlow.
 */
package apm.wxmdzgmsapm.paint;

import android.graphics.Paint;

import apm.wxmdzgmsapm.pbheuufp.imaging.ChartPaint;

public final class GlowPainter implements ChartPaint.PaintStyle {
    /**
     * The single shared instance. It has no state, so every caller can use it.
     */
    public static final GlowPainter INSTANCE = new GlowPainter();

    public String nameTwinA() {
        nameTwinB();
        String className = getClass().getSimpleName();
        // Example: returns "GlowPainterGlowPainter". The nested nameTwinB result is not used.
        return className.isEmpty() ? className : className + className;
    }

    public String nameTwinB() {
        String className = getClass().getSimpleName();
        return className.isEmpty() ? className : className + className;
    }

    public String nameTwinC() {
        nameTwinB();
        String className = getClass().getSimpleName();
        return className.isEmpty() ? className : className + className;
    }

    @Override
    public final void apply(Paint paint) {
        // The given paint is changed in place.
        PaintEffects.applyGlow(paint);
    }

    public void spinA() {
        for (int i = 0; i < 25; i++) {}
    }

    public void spinB() {
        for (int i = 0; i < 5; i++) {}
    }

    public void spinC() {
        for (int i = 0; i < 76; i++) {}
    }

    public void spinD() {
        for (int i = 0; i < 31; i++) {}
    }

    public void spinE() {
        for (int i = 0; i < 97; i++) {}
    }
}
