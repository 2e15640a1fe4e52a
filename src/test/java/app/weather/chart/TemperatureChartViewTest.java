/*
 * Drives a real TemperatureChartView taken from a MainActivity layout and checks its computed
 * layout fields, rendered pixels, touch handling and paint styles. Tests pass WeatherDayItem lists
 * to setData, which fills each item's bounds, centre and row y positions. The view is then drawn
 * into an ARGB bitmap under native graphics so colours and alphas can be read back. Helpers build
 * days with fixed text, render the view, look for the red high line near a y and dispatch
 * synthetic touches.
 */
package app.weather.chart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import apm.lwtapmv9is.ybdj.screen.ScreenUtils;
import apm.wxmdzgmsapm.pbheuufp.imaging.ChartPaint;
import app.weather.MainActivity;
import app.weather.R;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TemperatureChartViewTest {
    /**
     * Opaque bar colour given to every day; bar pixels compared against it show whether a day
     * faded.
     */
    private static final int BAR = 0xFF4CAF50;

    private TemperatureChartView chart() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The view comes from the set-up activity, so it already has a size; Bitmap.createBitmap
        // in render throws on a zero width or height.
        return activity.findViewById(R.id.temperature_chart);
    }

    private static WeatherDayItem day(float high, float low, boolean past) {
        // Only high, low and past vary; every other argument is a fixed label or icon, with BAR as
        // the bar colour.
        return new WeatherDayItem("周一", "03/10", "晴", "多云", R.drawable.ic_precipitation_particle, R.drawable.ic_precipitation_particle, high, low, "东风", "北风", "", BAR, past, false);
    }

    private static List<WeatherDayItem> days(int count) {
        List<WeatherDayItem> list = new ArrayList<>();
        for (int i = 0; i < count; i++) list.add(day(25, 15, false));
        return list;
    }

    private static Bitmap render(TemperatureChartView chart) {
        Bitmap bitmap = Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888);
        chart.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Whether a red line passes at x within two pixels of y. */
    private static boolean redNear(Bitmap bitmap, int x, float y) {
        // Scans rows round(y) − 2 through round(y) + 2 at one column, e.g. y = 40.6 checks rows 39
        // to 43.
        for (int i = Math.round(y) - 2; i <= Math.round(y) + 2; i++) {
            int pixel = bitmap.getPixel(x, i);
            // Strong red, weak green and mostly opaque: the high line's colour passes, while
            // white, grey and faded pixels fail.
            if (Color.red(pixel) > 200 && Color.green(pixel) < 160 && Color.alpha(pixel) > 128) return true;
        }
        return false;
    }

    private static void touch(TemperatureChartView chart, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        chart.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    @Test
    public void setDataFromAnyThreadMakesOneColumnPerDayAndDrawsItsRows() throws Exception {
        TemperatureChartView chart = chart();
        List<WeatherDayItem> list = days(4);
        // setData runs off the main thread; after join, idling the main looper runs whatever it
        // posted there, so the fields and the drawing below see the new data.
        Thread thread = new Thread(() -> chart.setData(list));
        thread.start();
        thread.join();
        ShadowLooper.idleMainLooper();
        Bitmap bitmap = render(chart);

        // Columns are 60dp wide, so with a 60 px column day 2 starts at x = 120.
        int column = ScreenUtils.dpToPx(60);
        for (int i = 0; i < 4; i++) {
            WeatherDayItem item = list.get(i);
            assertEquals(i * column, item.bounds.left, 0);
            assertEquals(column, item.bounds.width(), 0);
            // Rows stack downward in this order: top, day icon, high, low, night icon, bottom, and
            // the bar below them all.
            assertTrue(item.topY < item.dayIconY && item.dayIconY < item.highTempY && item.highTempY < item.lowTempY
                    && item.lowTempY < item.nightIconY && item.nightIconY < item.bottomY && item.bottomY < item.barRect.top);
            // Samples a point 12 px into the bar at its vertical middle.
            assertEquals(BAR, bitmap.getPixel((int) item.barRect.left + 12, (int) item.barRect.centerY()));
        }
        // the high line between the second and third column
        assertTrue(redNear(bitmap, 2 * column + 15, list.get(1).highTempY));
    }

    @Test
    public void daysBeforeTheFirstNonPastDayAreFaded() {
        TemperatureChartView chart = chart();
        // Past, past, current, past: fading stops at the first day that is not past, so the fourth
        // day stays opaque even though it is past.
        List<WeatherDayItem> list = Arrays.asList(day(25, 15, true), day(25, 15, true), day(25, 15, false), day(25, 15, true));
        chart.setData(list);
        Bitmap bitmap = render(chart);
        int[] alphas = new int[4];
        for (int i = 0; i < 4; i++) {
            WeatherDayItem item = list.get(i);
            alphas[i] = Color.alpha(bitmap.getPixel((int) item.barRect.left + 12, (int) item.barRect.centerY()));
        }
        assertEquals(Arrays.toString(new int[]{0x66, 0x66, 0xFF, 0xFF}), Arrays.toString(alphas));
    }

    @Test
    public void onlyPastDaysAfterACurrentFirstDayAreAllFadedWithTheirDots() {
        TemperatureChartView chart = chart();
        chart.setData(days(4));
        List<WeatherDayItem> list = Arrays.asList(day(25, 15, true), day(25, 15, true), day(25, 15, true));
        chart.setData(list);
        Bitmap bitmap = render(chart);
        for (WeatherDayItem item : list) {
            assertEquals(0x66, Color.alpha(bitmap.getPixel((int) item.barRect.left + 12, (int) item.barRect.centerY())));
        }
        WeatherDayItem last = list.get(2);
        // With no current day every bar fades, yet the last high dot stays red, checked at centerX
        // plus the dot radius where its ring's stroke lies.
        assertTrue(redNear(bitmap, Math.round(last.centerX + TemperatureChartView.getDotRadius(chart)), last.highTempY));
    }

    @Test
    public void pressHighlightsTheColumnAndTapReportsItsDay() {
        TemperatureChartView chart = chart();
        List<WeatherDayItem> list = days(4);
        chart.setData(list);
        WeatherDayItem[] clicked = new WeatherDayItem[1];
        chart.setOnClickWeatherListener(item -> clicked[0] = item);
        WeatherDayItem third = list.get(2);
        float x = third.bounds.left + ScreenUtils.dpToPx(5);
        float y = third.bounds.centerY();

        touch(chart, MotionEvent.ACTION_DOWN, x, y);
        // While the finger is down, the pixel under it has alpha 0x1A, the alpha of
        // BackgroundStyle's colour in the style test; after the up event it is transparent again.
        assertEquals(0x1A, Color.alpha(render(chart).getPixel((int) x, (int) y)));
        touch(chart, MotionEvent.ACTION_UP, x, y);

        // The listener receives the same item object that was in the list given to setData.
        assertSame(third, clicked[0]);
        assertEquals(0, Color.alpha(render(chart).getPixel((int) x, (int) y)));
    }

    @Test
    public void userScrollMovesTheChartAndIsReported() {
        TemperatureChartView chart = chart();
        chart.setData(days(10));
        int[] scrolls = new int[1];
        chart.setOnUserScrollListener(() -> scrolls[0]++);

        int right = chart.getWidth() - 10;
        touch(chart, MotionEvent.ACTION_DOWN, right, 200);
        // Drags left in 20 px steps from near the right edge down to x = 20, which must raise
        // getScrollX above 0.
        for (int x = right - 20; x >= 20; x -= 20) touch(chart, MotionEvent.ACTION_MOVE, x, 200);
        touch(chart, MotionEvent.ACTION_UP, 20, 200);

        assertTrue(scrolls[0] > 0);
        assertTrue(chart.getScrollX() > 0);
    }

    @Test
    public void highsAndLowsShareOneScale() {
        TemperatureChartView chart = chart();
        List<WeatherDayItem> list = Arrays.asList(day(30, 18, false), day(20, 10, false), day(25, 20, false));
        chart.setData(list);
        // Day 0's high, 30°, is the warmest value and day 1's low, 10°, the coldest, so they mark
        // the top and bottom of the scale.
        float top = list.get(0).highTempY;
        float bottom = list.get(1).lowTempY;
        // 20° sits at the same height as a high and as a low, halfway between 10° and 30°
        assertEquals(list.get(1).highTempY, list.get(2).lowTempY, 0.01);
        assertEquals((top + bottom) / 2, list.get(2).lowTempY, 0.01);
        // 25° lies a quarter of the way down the scale: (30 − 25) / (30 − 10) = 0.25.
        assertEquals(top + (bottom - top) * 0.25f, list.get(2).highTempY, 0.01);
    }

    @Test
    public void oneOrTwoDaysDrawNoLines() {
        TemperatureChartView chart = chart();
        List<WeatherDayItem> list = days(2);
        chart.setData(list);
        int column = ScreenUtils.dpToPx(60);
        // Probes x = column + 15, just past the boundary between the two columns at the first
        // day's high, where a joining line would run.
        assertFalse(redNear(render(chart), column + 15, list.get(0).highTempY));
    }

    @Test
    public void eachStyleClassPutsItsLookOnThePaint() {
        TemperatureChartView chart = chart();
        // Each style gets a fresh ChartPaint so nothing carries over between styles;
        // HighlightFillStyle is a shared static instance, the only one not built from the chart.
        ChartPaint.PaintStyle[] styles = {new UpcomingNormalStyle(chart), new PastNormalStyle(chart), new UpcomingDateStyle(chart),
                new PastDateStyle(chart), new UpcomingLongTextStyle(chart), new PastLongTextStyle(chart),
                new UpcomingSecondaryStyle(chart), new PastSecondaryStyle(chart), new UpcomingFooterStyle(chart), new PastFooterStyle(chart),
                new HighTempPointStyle(chart), new LowTempPointStyle(chart), HighlightFillStyle.highlightFillStyle,
                new HighlightHighTempRingStyle(chart), new HighlightLowTempRingStyle(chart), new BackgroundStyle(chart)};
        List<String> looks = new ArrayList<>();
        for (ChartPaint.PaintStyle style : styles) {
            Paint paint = new ChartPaint();
            style.apply(paint);
            looks.add(String.format("%08X %.1f %s %.1f", paint.getColor(), paint.getTextSize(), paint.getStyle(), paint.getStrokeWidth()));
        }
        // text 14sp, 12sp and 80% of 14sp; dots 3px: rings 0.8 and 0.5 of that
        assertEquals(Arrays.asList("FF000000 14.0 FILL 0.0", "66000000 14.0 FILL 0.0", "FF000000 12.0 FILL 0.0",
                "66000000 12.0 FILL 0.0", "FF000000 11.2 FILL 0.0", "66000000 11.2 FILL 0.0",
                "FF7A7A7A 12.0 FILL 0.0", "667A7A7A 12.0 FILL 0.0", "FFFFFFFF 12.0 FILL 0.0", "66FFFFFF 12.0 FILL 0.0",
                "FFFF5B5B 12.0 STROKE 2.4", "FF7895FF 12.0 STROKE 2.4", "FFFFFFFF 12.0 FILL 0.0",
                "FFFF5B5B 12.0 STROKE 1.5", "FF7895FF 12.0 STROKE 1.5", "1A808080 12.0 FILL 0.0"), looks);
    }
}
