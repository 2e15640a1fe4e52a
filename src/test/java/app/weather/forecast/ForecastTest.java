/*
 * Covers the forecast pager and ForecastDay. Pager tests push days through the activity-scoped
 * ForecastOwner, idle the main looper and read the current ForecastPage's first TextView. The rest
 * check ForecastDay's label, weekday, phase and reusable bounds directly.
 */
package app.weather.forecast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.RectF;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.weather.MainActivity;
import app.weather.R;
import app.weather.main.tab.forecast.model.ForecastOwner;
import app.weather.page.via.ForecastPage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ForecastTest {

    /**
     * Builds local noon on the given date; clear() drops the current time's fields so only the
     * date and 12:00 remain, and month is Calendar's zero-based constant.
     */
    private static long time(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, day, 12, 0);
        return calendar.getTimeInMillis();
    }

    @Test
    public void forecastPagerShowsOnePagePerDayAtItsPosition() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.forecast_pager);
        List<ForecastDay> days = Arrays.asList(
                new ForecastDay(time(2024, Calendar.MAY, 14), ForecastSkycon.CLEAR_DAY),
                new ForecastDay(time(2024, Calendar.MAY, 15), ForecastSkycon.LIGHT_RAIN),
                new ForecastDay(time(2024, Calendar.MAY, 16), ForecastPhase.LATER));
        activity.getViewModelAtActivity(ForecastOwner.class).setDays(days);
        ShadowLooper.idleMainLooper();

        assertEquals(3, pager.getAdapter().getCount());
        // Each label is day of month, weekday and weather text; the LATER day has no weather part.
        String[] expected = {"14 周二 晴", "15 周三 小雨", "16 周四"};
        for (int position = 0; position < 3; position++) {
            // Without smooth scrolling the pager jumps straight to the page, and the idle lets the
            // adapter settle before getCurrentPage is read.
            pager.setCurrentItem(position, false);
            ShadowLooper.idleMainLooper();
            ForecastPage page = ((ForecastPagerAdapter) pager.getAdapter()).getCurrentPage();
            assertEquals(expected[position], ((TextView) page.getChildAt(0)).getText().toString());
        }
    }

    @Test
    public void fewerDaysMoveThePagerFromPastTheLastDayToTheLast() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.forecast_pager);
        ForecastOwner owner = activity.getViewModelAtActivity(ForecastOwner.class);
        ForecastDay[] days = new ForecastDay[6];
        for (int i = 0; i < 6; i++) days[i] = new ForecastDay(time(2024, Calendar.MAY, 14 + i), ForecastPhase.LATER);
        owner.setDays(Arrays.asList(days));
        // From page 1, shrinking six days to three keeps the item at 1 with no idle needed, since
        // 1 is still in range.
        pager.setCurrentItem(1, false);
        owner.setDays(Arrays.asList(days).subList(0, 3));
        assertEquals(1, pager.getCurrentItem());

        owner.setDays(Arrays.asList(days));
        pager.setCurrentItem(4, false);
        // From page 4, past the new last index 2, the pager must end on page 2, showing May 16's
        // label, once the main looper idles.
        owner.setDays(Arrays.asList(days).subList(0, 3));
        ShadowLooper.idleMainLooper();
        assertEquals(2, pager.getCurrentItem());
        ForecastPage page = ((ForecastPagerAdapter) pager.getAdapter()).getCurrentPage();
        assertEquals("16 周四", ((TextView) page.getChildAt(0)).getText().toString());
    }

    @Test
    public void forecastDayKeepsLabelWeekdayPhaseAndBounds() {
        ForecastDay weather = new ForecastDay(time(2024, Calendar.MAY, 15), ForecastSkycon.CLOUDY);
        assertEquals("15", weather.dayLabel());
        assertEquals(Calendar.WEDNESDAY, weather.getWeekday());
        // A day built with a skycon has phase WEATHER; one built with a phase has no skycon.
        assertEquals(ForecastPhase.WEATHER, weather.getPhase());
        assertTrue(weather.isWeather());

        ForecastDay before = new ForecastDay(time(2024, Calendar.MAY, 13), ForecastPhase.BEFORE);
        assertFalse(before.isWeather());
        assertNull(before.getSkycon());

        // Bounds start null; the first setBounds creates the RectF and later calls overwrite that
        // same object, so a held reference sees 5, 6, 7, 8.
        assertNull(weather.getBounds());
        weather.setBounds(1, 2, 3, 4);
        RectF bounds = weather.getBounds();
        weather.setBounds(5, 6, 7, 8);
        assertSame(bounds, weather.getBounds());
        assertEquals(new RectF(5, 6, 7, 8), bounds);
    }

    @Test
    public void dayLabelIsTheMonthOnTheFirst() {
        // On the first of a month the label is the month, e.g. March gives 3月, instead of the day
        // number.
        assertEquals("3月", new ForecastDay(time(2024, Calendar.MARCH, 1), ForecastSkycon.FOG).dayLabel());
    }
}
