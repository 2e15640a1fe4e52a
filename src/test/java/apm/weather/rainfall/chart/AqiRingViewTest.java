/*
 * Draws AqiRingView into bitmaps with native graphics and checks pixel alphas. The value arc grows
 * over time until it covers the AQI × 0.72 degrees from 12 o'clock. The texts appear in the middle
 * in white. Padding moves the ring inward.
 */
package apm.weather.rainfall.chart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import apm.lwtapmv9is.ybdj.screen.ScreenUtils;
import app.weather.MainActivity;
import app.weather.R;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AqiRingViewTest {

    /**
     * Draws the view into a bitmap of its own laid-out size, so the coordinates match the view's.
     */
    private static Bitmap render(AqiRingView ring) {
        Bitmap bitmap = Bitmap.createBitmap(ring.getWidth(), ring.getHeight(), Bitmap.Config.ARGB_8888);
        ring.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Test
    public void setAqiAnimatesTheArcToValueTimes072DegreesAndDrawsTheTexts() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AqiRingView ring = activity.findViewById(R.id.aqi_ring);
        int thick = ScreenUtils.dpToPx(12f);
        int center = ring.getWidth() / 2;
        // The radius of the arc's centre line as this test derives it: the centre minus half the
        // track thickness and half of the thickness plus 9 dp.
        int radius = center - thick / 2 - (thick + ScreenUtils.dpToPx(9f)) / 2;

        ring.setAqi(250, "中度污染");
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        // 3 o'clock is 90°, which is AQI 125. After 400 ms the arc has not reached it, so only the
        // 0x66 track shows there.
        assertEquals(0x66, Color.alpha(render(ring).getPixel(center + radius, center)));

        ShadowLooper.idleMainLooper(3000, TimeUnit.MILLISECONDS);
        Bitmap bitmap = render(ring);
        // 250 × 0.72° = 180°: from 12 o'clock through 3 o'clock down to 6, not on to 9
        assertEquals(0xFF, Color.alpha(bitmap.getPixel(center + radius, center)));
        // 9 o'clock is 270°, beyond the 180° arc, so only the track shows.
        assertEquals(0x66, Color.alpha(bitmap.getPixel(center - radius, center)));
        int textPixels = 0;
        // Counts pure-white pixels in a square of side radius around the centre. More than 200 of
        // them means the texts were drawn.
        for (int y = center - radius / 2; y < center + radius / 2; y++) {
            for (int x = center - radius / 2; x < center + radius / 2; x++) {
                if (bitmap.getPixel(x, y) == Color.WHITE) textPixels++;
            }
        }
        assertTrue(textPixels > 200);
    }

    @Test
    public void paddingShrinksTheRingInsideIt() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The view is built outside any layout, so the test measures it and lays it out at exactly
        // 300 × 300 by hand, which puts the centre at 150.
        AqiRingView ring = new AqiRingView(activity);
        int padding = 30;
        ring.setPadding(padding, padding, padding, padding);
        ring.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        ring.layout(0, 0, 300, 300);
        // The outer track's right edge sits inside the right padding, level with the centre.
        int thick = ScreenUtils.dpToPx(12f);
        // The outer track is drawn at alpha 0x33.
        assertEquals(0x33, Color.alpha(render(ring).getPixel(300 - padding - thick / 2, 150)));
    }
}
