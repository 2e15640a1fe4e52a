/*
 * Draws a WeatherView with the default style into an 180x180 bitmap under Robolectric's native
 * graphics, then compares three sampled pixels with the matching pixels of the decoded style
 * image. The comparison allows a small difference per channel, so slight changes in scaling or
 * filtering do not fail it.
 */
package app.media.player.holder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import apm.app.res.R;
import apm.lwtapmv9is.ybdj.screen.AppContext;
import app.weather.model.theme.style.WeatherStyle;

@RunWith(RobolectricTestRunner.class)
public class MediaHoldersTest {
    private final Activity activity = Robolectric.setupActivity(Activity.class);

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void weatherViewDrawsTheStyleImageCroppedToItsShape() {
        // Must run before AppContext.getResources() decodes the reference image below.
        AppContext.init(activity);
        WeatherView view = new WeatherView(activity);
        view.setWeatherStyle(WeatherStyle.DEFAULT);
        // Laying out directly gives the view 180x180 bounds without a measure pass, and draw uses
        // those bounds.
        view.layout(0, 0, 180, 180);
        Bitmap drawn = Bitmap.createBitmap(180, 180, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(drawn));
        // The 90x160 image is scaled twice and its middle 90x90 shown: view row 0 is image row 35.
        Bitmap image = BitmapFactory.decodeResource(AppContext.getResources(), R.drawable.bg_weather_default);
        assertColorNear(image.getPixel(45, 35), drawn.getPixel(90, 0));
        // Traced: image x = 40 / 2 = 20 and image y = 35 + 110 / 2 = 90, so the point sits left of
        // the middle.
        assertColorNear(image.getPixel(20, 90), drawn.getPixel(40, 110));
        // The last view row maps to 35 + 179 / 2 = 124.5, and the sample takes image row 124, the
        // bottom of the 90-row crop.
        assertColorNear(image.getPixel(45, 124), drawn.getPixel(90, 179));
    }

    private static void assertColorNear(int expected, int actual) {
        // The shifts 0, 8, 16 and 24 take the blue, green, red and alpha bytes of the ARGB int in
        // turn. For example, 0xff808080 against 0xff868080 passes on a red difference of 6, and
        // 0xff878080 fails on 7.
        for (int shift = 0; shift < 32; shift += 8) {
            int difference = ((expected >>> shift) & 0xff) - ((actual >>> shift) & 0xff);
            assertTrue(Integer.toHexString(expected) + " vs " + Integer.toHexString(actual), Math.abs(difference) <= 6);
        }
    }
}
