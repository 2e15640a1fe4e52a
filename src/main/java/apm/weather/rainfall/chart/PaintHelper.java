/*
 * The static apply methods that take only a paint each set one fixed look. The shadow and wrapped
 * styles instead read the helper's pulse at the moment they are called, so they follow the
 * animation only if they are applied again for each draw. The constructor starts the frame loop,
 * and handleRun keeps it going while the view stays attached.
 */
package apm.weather.rainfall.chart;

import android.graphics.BlurMaskFilter;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.view.View;

import apm.lwtapmv9is.ybdj.screen.ScreenUtils;
import apm.weather.base.R;
import app.weather.common.imaging.ImagingUtils;

/**
 * Paint setups of the charts. Each static apply* puts one look on the paint it is given. An
 * instance is an animated setup on a view: its FrameTask runs once a frame while the view is
 * attached, moves the pulse and redraws the view; the shadow and wrapped styles read that pulse.
 */
public final class PaintHelper {
    /** The pulse goes from 0 to 1 in twenty frames, then starts again. */
    private static final float PULSE_STEP = 0.05f;
    /** About 60 frames a second. */
    private static final long FRAME_MILLIS = 16;

    private final View view;
    private final int color;
    private final FrameTask frameTask = new FrameTask(this);
    /**
     * Starts at 0 and stays from 0 up to but below 1, because each frame adds 0.05 and keeps the
     * remainder by 1.
     */
    private float pulse;

    public PaintHelper(View view, int color) {
        this.view = view;
        this.color = color;
        // The first frame is posted as soon as the helper is built, 16 ms later.
        view.postDelayed(frameTask, FRAME_MILLIS);
    }

    /** One frame: moves the pulse, redraws the view and asks for the next frame. */
    public static void handleRun(PaintHelper helper) {
        // For example, about 0.95 plus 0.05 gives about 1.0, which the remainder wraps back to
        // about 0.
        helper.pulse = (helper.pulse + PULSE_STEP) % 1f;
        helper.view.invalidate();
        // The view is still invalidated on the frame where it is found detached. After that no new
        // frame is posted, and nothing in this class restarts the loop.
        if (helper.view.isAttachedToWindow()) {
            helper.view.postDelayed(helper.frameTask, FRAME_MILLIS);
        }
    }

    /** A shadow in the setup's colour that grows with the pulse. */
    public static void applyShadowStyle(PaintHelper helper, Paint paint) {
        paint.setColor(helper.color);
        // The radius runs from 2 dp at pulse 0 towards 6 dp: at pulse 0.5 it is 2 dp plus 2 dp,
        // which is 4 dp in pixels. The shadow has no offset.
        paint.setShadowLayer(ScreenUtils.dpToPx(2) + ScreenUtils.dpToPx(4) * helper.pulse, 0, 0, helper.color);
    }

    /** A stroke wrapped around the shape in the setup's colour, fading with the pulse. */
    public static void applyWrappedStyle(PaintHelper helper, Paint paint) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(ScreenUtils.dpToPx(2));
        paint.setColor(helper.color);
        // Alpha falls as pulse rises: pulse 0 gives 255, and pulse 0.5 gives 127 after the int
        // cast. It is set after setColor because setColor also replaces the alpha.
        paint.setAlpha((int) (255 * (1 - helper.pulse)));
    }

    public static void applyBase(Paint paint) {
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStyle(Paint.Style.FILL);
    }

    public static void applyEdge(Paint paint) {
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(ScreenUtils.dpToPx(1));
    }

    public static void applyGlow(Paint paint) {
        paint.setColor(ImagingUtils.getColor(R.color.colorWhite));
        // OUTER draws only the blur outside the shape, 6 dp wide, in white.
        paint.setMaskFilter(new BlurMaskFilter(ScreenUtils.dpToPx(6), BlurMaskFilter.Blur.OUTER));
    }

    public static void applyDashStyle(Paint paint) {
        float dash = ScreenUtils.dpToPx(4);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(ScreenUtils.dpToPx(1));
        // Dash and gap are both 4 dp, starting at phase 0.
        paint.setPathEffect(new DashPathEffect(new float[]{dash, dash}, 0));
    }

    public static void applyDefaultStyle(Paint paint) {
        paint.setAntiAlias(true);
        paint.setColor(ImagingUtils.getColor(R.color.colorBlack));
    }

    public static void applyTextStyle(Paint paint) {
        paint.setAntiAlias(true);
        paint.setColor(ImagingUtils.getColor(R.color.colorWhite));
        paint.setTextSize(ImagingUtils.getDimensionPixelSize(R.dimen.text_size_14));
    }
}
