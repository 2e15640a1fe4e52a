/*
 * Robolectric tests that render RainChartView from a started MainActivity. They check that rain
 * data shows the card with a white curve at heights set by the rainfall, and that data with no
 * rain hides the view. They also check that each type picks its particle bitmap, that particles
 * move only while animation is on, and that a long series is drawn through five samples.
 */
package apm.weather.rainfall.chart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import apm.lwtapmv9is.ybdj.screen.ScreenUtils;
import apm.weather.data.model.ChartType;
import app.weather.MainActivity;
import app.weather.R;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RainChartViewTest {

    private static RainChartView chart() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        return activity.findViewById(R.id.rain_chart);
    }

    private static List<RainChartView.RainPoint> points(float... rainfall) {
        List<RainChartView.RainPoint> list = new ArrayList<>();
        // Each point's first argument is its index in the list.
        for (int i = 0; i < rainfall.length; i++) list.add(new RainChartView.RainPoint(i, rainfall[i]));
        return list;
    }

    private static void show(RainChartView chart, ChartType.Type type, List<RainChartView.RainPoint> points) {
        chart.setRainData(type, points);
        // Idling 100 ms lets the looper work queued by setRainData run before rendering.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    private static Bitmap render(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** The most opaque pixel at x within a pixel of y. */
    private static int alphaNear(Bitmap bitmap, int x, float y) {
        int alpha = 0;
        // Looks at the rows just above, on and below y, so antialiasing that spreads a line across
        // two rows still counts.
        for (int i = (int) y - 1; i <= (int) y + 1; i++) alpha = Math.max(alpha, Color.alpha(bitmap.getPixel(x, i)));
        return alpha;
    }

    /** Whether the white curve passes at x, at the height of that rainfall. */
    private static boolean curveAt(RainChartView chart, Bitmap bitmap, int x, float rainfall) {
        int top = ScreenUtils.dpToPx(16);
        // The plot runs from 16 dp below the top to 33 dp above the bottom. Rainfall 0 sits at its
        // bottom and 1 at its top.
        int height = chart.getHeight() - top - ScreenUtils.dpToPx(33);
        // For example, with top 32 and height 200, rainfall 0.2 checks y = 32 + 200 × 0.8 = 192.
        // Alpha above 0x80 counts as the curve.
        return alphaNear(bitmap, x, top + height * (1 - rainfall)) > 0x80;
    }

    @Test
    public void rainShowsTheCardWithItsCurveAtTheNewPointsAndNoRainHidesIt() {
        RainChartView chart = chart();
        // With animation off the curve is drawn at its final values, so one render is enough.
        chart.setAnimEnable(false);
        show(chart, ChartType.Type.RAIN, points(0.2f, 0.2f, 0.2f, 0.2f, 0.2f));
        assertEquals(View.VISIBLE, chart.getVisibility());
        // A third of the width across lies between points, so the test reads the curve itself
        // rather than a marker.
        int x = chart.getWidth() / 3;
        assertTrue(curveAt(chart, render(chart), x, 0.2f));

        show(chart, ChartType.Type.RAIN, points(0.8f, 0.8f, 0.8f, 0.8f, 0.8f));
        Bitmap bitmap = render(chart);
        assertTrue(curveAt(chart, bitmap, x, 0.8f));
        // Only the new height shows, so new data replaces the old curve instead of drawing over
        // it.
        assertFalse(curveAt(chart, bitmap, x, 0.2f));
        // the card, the grid line in the middle of the plot and the time labels under it
        int plotBottom = chart.getHeight() - ScreenUtils.dpToPx(33);
        float middle = (ScreenUtils.dpToPx(16) + plotBottom) / 2f;
        // 10 px above the middle only the card shows, at alpha 0x29. At the middle the grid line
        // brings the alpha above 0x40.
        assertEquals(0x29, Color.alpha(bitmap.getPixel(x, (int) middle - 10)));
        assertTrue(alphaNear(bitmap, x, middle) > 0x40);
        int labelPixels = 0;
        // Pixels below the plot with alpha above 0xC0 count as label text, and more than 50 must
        // be found.
        for (int y = plotBottom + 5; y < chart.getHeight(); y++) {
            for (int i = 0; i < chart.getWidth(); i++) if (Color.alpha(bitmap.getPixel(i, y)) > 0xC0) labelPixels++;
        }
        assertTrue(labelPixels > 50);

        show(chart, ChartType.Type.RAIN, points(0, 0.01f, 0.03f));
        // Every point is at most 0.03, which is the no-rain level, so the chart goes GONE.
        assertEquals(View.GONE, chart.getVisibility());
    }

    @Test
    public void particlesOfTheTypesDrawableFallWhileAnimated() throws Exception {
        RainChartView chart = chart();
        for (ChartType.Type type : ChartType.Type.values()) {
            show(chart, type, points(0.5f, 0.6f));
            // RAIN uses ic_rain_particle and every other type uses ic_precipitation_particle.
            int particle = type == ChartType.Type.RAIN ? R.drawable.ic_rain_particle : R.drawable.ic_precipitation_particle;
            java.lang.reflect.Field field = RainChartView.class.getDeclaredField("rainBitmap");
            field.setAccessible(true);
            // The particle bitmap is read from the private rainBitmap field. Its width must equal
            // the decoded drawable's width.
            assertEquals(BitmapFactory.decodeResource(chart.getResources(), particle).getWidth(), ((Bitmap) field.get(chart)).getWidth());
        }
        Bitmap first = render(chart);
        Thread.sleep(60);
        // This chart never had its animation turned off. Renders 60 ms of real time apart differ,
        // so the particles are moving.
        assertFalse(first.sameAs(render(chart)));

        chart.setAnimEnable(false);
        first = render(chart);
        Thread.sleep(60);
        // Once animation is off, renders taken apart in time are identical.
        assertTrue(first.sameAs(render(chart)));
    }

    @Test
    public void theCurveRunsThroughFiveSampledPoints() {
        RainChartView chart = chart();
        chart.setAnimEnable(false);
        // 13 points: the samples are indices 0, 3, 6, 9 and 12
        float[] rainfall = new float[13];
        // Multiples of 3 hold 0.8 and every other index holds 0.2.
        for (int i = 0; i < 13; i++) rainfall[i] = i % 3 == 0 ? 0.8f : 0.2f;
        show(chart, ChartType.Type.RAIN, points(rainfall));
        Bitmap bitmap = render(chart);
        int left = ScreenUtils.dpToPx(12);
        // The points are spread over the width minus 12 dp on each side, with 12 gaps for 13
        // points.
        int step = (chart.getWidth() - 2 * left) / 12;
        assertTrue(curveAt(chart, bitmap, left + 4 * step, 0.8f));
        // Index 4 holds 0.2, but the curve is drawn at 0.8 there because it runs through the
        // samples at 3 and 6, which are both 0.8.
        assertFalse(curveAt(chart, bitmap, left + 4 * step, 0.2f));
    }

    @Test
    public void rainStartsAboveTheClassifiersNoRainLevel() {
        assertFalse(new RainChartView.RainPoint(0, 0.03f).hasRain());
        // Rain needs rainfall above 0.03: 0.03 counts as dry and 0.031 as rain.
        assertTrue(new RainChartView.RainPoint(0, 0.031f).hasRain());
    }
}
