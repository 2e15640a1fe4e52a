/*
 * Checks that ChartPaint.apply leaves on the paint only what the given lambda sets, so style from
 * an earlier call does not carry over.
 */
package apm.wxmdzgmsapm.pbheuufp.imaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChartPaintTest {

    @Test
    public void applyPutsOnlyTheGivenStyleOnThePaint() {
        ChartPaint paint = new ChartPaint();
        paint.apply(p -> {
            p.setStyle(Paint.Style.STROKE);
            p.setStrokeWidth(6f);
            p.setPathEffect(new DashPathEffect(new float[]{4f, 4f}, 0f));
        });
        assertEquals(Paint.Style.STROKE, paint.getStyle());
        // The second call sets only the colour. The stroke style, the width of 6 and the dash
        // effect fall back to Paint defaults: FILL, 0 and no path effect.
        paint.apply(p -> p.setColor(Color.RED));
        assertEquals(Color.RED, paint.getColor());
        assertEquals(Paint.Style.FILL, paint.getStyle());
        assertEquals(0f, paint.getStrokeWidth(), 0f);
        assertNull(paint.getPathEffect());
    }
}
