/*
 * Static methods that each add one look to a paint the caller owns. Each changes only the settings
 * it names, so several can be combined on one paint, such as a fill with a shadow.
 */
package apm.weather.rainfall.chart;

import android.graphics.BlurMaskFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import apm.lwtapmv9is.ybdj.screen.ScreenUtils;
import apm.weather.base.R;
import app.weather.common.imaging.ImagingUtils;

/** Paint setups of the charts: each puts one look on the paint it is given. */
public final class PaintSetups {
    private PaintSetups() { }

    public static void applyFillStyle(Paint paint) {
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
    }

    /** Blends what is drawn over the content below it. */
    public static void applyOverlay(Paint paint) {
        paint.setColor(ImagingUtils.getColor(R.color.colorWhite_alp16));
        // The xfermode stays on the paint after this call, so a paint reused for other drawing
        // keeps blending with OVERLAY.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.OVERLAY));
    }

    public static void applyShadowStyle(Paint paint) {
        // The shadow blurs 4 dp and is shifted 2 dp right and 1 dp down, in colorBlack_alp4.
        paint.setShadowLayer(ScreenUtils.dpToPx(4), ScreenUtils.dpToPx(2), ScreenUtils.dpToPx(1),
                ImagingUtils.getColor(R.color.colorBlack_alp4));
    }

    /** White with a solid soft light around it. */
    public static void applyShineStyle(Paint paint) {
        paint.setColor(ImagingUtils.getColor(R.color.colorWhite));
        // SOLID keeps the shape opaque and adds a 4 dp blur around its outside.
        paint.setMaskFilter(new BlurMaskFilter(ScreenUtils.dpToPx(4), BlurMaskFilter.Blur.SOLID));
    }

    public static void applyStrokeStyle(Paint paint) {
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        // Round caps extend each line end by half the 1 dp width.
        paint.setStrokeWidth(ScreenUtils.dpToPx(1));
    }

    public static void applyTextStyle(Paint paint) {
        paint.setAntiAlias(true);
        paint.setColor(ImagingUtils.getColor(R.color.colorBlack_alp4));
        paint.setTextSize(ImagingUtils.getDimensionPixelSize(R.dimen.text_size_12));
    }
}
