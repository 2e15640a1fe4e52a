/*
 * Static helpers that change a caller's Paint in place. None of them resets it, so each adds to
 * whatever the paint already holds: applyOutline after applyStroke, for instance, leaves a width
 * of 1 dp. Every size passes through ScreenUtils.dpToPx before it reaches the paint.
 */
package apm.wxmdzgmsapm.paint;

import android.graphics.BlurMaskFilter;
import android.graphics.EmbossMaskFilter;
import android.graphics.Paint;

import apm.lwtapmv9is.ybdj.screen.ScreenUtils;
import apm.weather.base.R;
import app.weather.common.imaging.ImagingUtils;

/** Effects that the painters put on a paint. */
public final class PaintEffects {
    private PaintEffects() { }

    /** Light from the top left: raised edges. */
    public static void applyEmboss(Paint paint) {
        // Ambient level 0.4, specular exponent 6 and a blur radius of 2 dp shape the bevel.
        paint.setMaskFilter(new EmbossMaskFilter(new float[]{-1, -1, 1}, 0.4f, 6, ScreenUtils.dpToPx(2)));
    }

    public static void applyGlow(Paint paint) {
        paint.setColor(ImagingUtils.getColor(R.color.colorWhite));
        // OUTER draws the blur only outside the shape's edge, so the 8 dp white halo surrounds a
        // shape that is itself left unfilled.
        paint.setMaskFilter(new BlurMaskFilter(ScreenUtils.dpToPx(8), BlurMaskFilter.Blur.OUTER));
    }

    public static void applyOutline(Paint paint) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(ScreenUtils.dpToPx(1));
    }

    public static void applyShadow(Paint paint) {
        // A 3 dp blur radius, no horizontal offset and a 1 dp drop below the shape.
        paint.setShadowLayer(ScreenUtils.dpToPx(3), 0, ScreenUtils.dpToPx(1),
                ImagingUtils.getColor(R.color.colorBlack_alp2));
    }

    public static void applyStroke(Paint paint) {
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(ScreenUtils.dpToPx(2));
    }
}
