/*
 * Checks that every paint style and painter changes a Paint it is applied to, and that styles
 * built on a PaintHelper keep changing frame after frame. look turns a paint's visible settings
 * into one string, so any change among them shows up as a string difference.
 */
package apm.weather.rainfall.chart;

import static org.junit.Assert.assertNotEquals;

import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import apm.wxmdzgmsapm.paint.EmbossPainter;
import apm.wxmdzgmsapm.paint.GlowPainter;
import apm.wxmdzgmsapm.paint.OutlinePainter;
import apm.wxmdzgmsapm.paint.ShadowPainter;
import apm.wxmdzgmsapm.paint.StrokePainter;
import apm.wxmdzgmsapm.pbheuufp.imaging.ChartPaint;
import app.weather.MainActivity;
import app.weather.R;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PaintStylesTest {

    /**
     * Covers colour as eight hex digits, style, stroke width, text size, antialias, dither, cap,
     * join, path effect, mask filter, xfermode, and shadow radius and dx. A change only to the
     * shader or the shadow's dy would not show up.
     */
    private static String look(Paint paint) {
        return String.format("%08X %s %.1f %.1f %s %s %s %s %s %s %s %.1f %.1f", paint.getColor(), paint.getStyle(),
                paint.getStrokeWidth(), paint.getTextSize(), paint.isAntiAlias(), paint.isDither(), paint.getStrokeCap(),
                paint.getStrokeJoin(), paint.getPathEffect(), paint.getMaskFilter(), paint.getXfermode(),
                paint.getShadowLayerRadius(), paint.getShadowLayerDx());
    }

    /**
     * Each sample applies the style to a fresh ChartPaint, so successive looks differ only through
     * the style itself.
     */
    private static String look(ChartPaint.PaintStyle style) {
        ChartPaint paint = new ChartPaint();
        paint.apply(style);
        return look(paint);
    }

    /**
     * PaintHelper is given a view from a started MainActivity, here the AQI ring.
     */
    private static View attachedView() {
        return Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.aqi_ring);
    }

    @Test
    public void everyStyleClassPutsItsLookOnThePaintItIsGiven() {
        // Built on a live view with red, the helper backs both the ShadowPaintStyle and the
        // WrappedPaintStyle instances in the list.
        PaintHelper helper = new PaintHelper(attachedView(), Color.RED);
        ChartPaint.PaintStyle[] styles = {BlurPaintStyle.INSTANCE, CurvePaintStyle.INSTANCE, DashPaintStyle.INSTANCE,
                DefaultPaintStyle.INSTANCE, FillPaintStyle.INSTANCE, GlowPaintStyle.INSTANCE, GridPaintStyle.INSTANCE,
                OutlinePaintStyle.INSTANCE, PaintStyleBase.INSTANCE, PaintStyleEdge.INSTANCE, PaintStyleGlow.INSTANCE,
                PaintStyleOverlay.INSTANCE, ShadowPaintStyle.INSTANCE, new ShadowPaintStyle(helper), ShinePaintStyle.INSTANCE,
                StrokePaintStyle.INSTANCE, DimTextPaintStyle.INSTANCE, WhiteTextPaintStyle.INSTANCE, new WrappedPaintStyle(helper),
                EmbossPainter.INSTANCE, GlowPainter.INSTANCE, OutlinePainter.INSTANCE, ShadowPainter.INSTANCE,
                StrokePainter.INSTANCE};
        for (ChartPaint.PaintStyle style : styles) {
            Paint given = new Paint();
            given.setColor(Color.MAGENTA);
            given.setStyle(Paint.Style.FILL_AND_STROKE);
            given.setStrokeWidth(5);
            given.setTextSize(99);
            given.setAntiAlias(false);
            // The given paint starts from unusual values, so a style that sets an ordinary default
            // still shows a change.
            given.setStrokeCap(Paint.Cap.SQUARE);
            given.setStrokeJoin(Paint.Join.BEVEL);
            String before = look(given);
            style.apply(given);
            // The style's class name is the failure message, so a failing run names the style that
            // left the paint unchanged.
            assertNotEquals(style.getClass().getSimpleName(), before, look(given));
        }
    }

    @Test
    public void anAnimatedSetupMovesItsLookEachFrame() {
        PaintHelper helper = new PaintHelper(attachedView(), Color.RED);
        WrappedPaintStyle wrapped = new WrappedPaintStyle(helper);
        ShadowPaintStyle shadow = new ShadowPaintStyle(helper);
        String before = look(wrapped) + look(shadow);
        // 20 ms of main-looper time covers more than one 16 ms frame.
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        String afterOneFrame = look(wrapped) + look(shadow);
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        assertNotEquals(before, afterOneFrame);
        // Two successive frames must each change the look, so the helper keeps animating rather
        // than changing once.
        assertNotEquals(afterOneFrame, look(wrapped) + look(shadow));
    }
}
