/*
 * Draws GradientTileBar into a 200 × 40 bitmap with native graphics. It checks the rounded
 * corners, the red-to-blue gradient, and the row of black tiles along the bottom edge.
 */
package apm.weather.rainfall.chart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GradientTileBarTest {

    @Test
    public void drawsItsRoundedGradientBarWithTheTilesAcrossIt() {
        Bitmap tile = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        tile.eraseColor(Color.BLACK);
        GradientTileBar bar = new GradientTileBar(tile, Color.RED, Color.BLUE);
        // The bounds match the bitmap, so each bitmap pixel is a pixel of the bar.
        bar.setBounds(0, 0, 200, 40);
        Bitmap bitmap = Bitmap.createBitmap(200, 40, Bitmap.Config.ARGB_8888);
        bar.draw(new Canvas(bitmap));

        // The corner pixel is fully transparent, so the bar's corners are rounded.
        assertEquals(0, Color.alpha(bitmap.getPixel(1, 1)));
        int left = bitmap.getPixel(30, 12);
        int right = bitmap.getPixel(170, 12);
        // Red dominates near the left end and blue near the right end, so the gradient runs from
        // the first colour to the second.
        assertTrue(Color.red(left) > 200 && Color.blue(left) < 60);
        assertTrue(Color.blue(right) > 200 && Color.red(right) < 60);
        // the tiles sit centred on the bar's bottom edge, one every tile width
        for (int x = 20; x < 180; x += 7) assertEquals(Color.BLACK, bitmap.getPixel(x, 37));
    }
}
