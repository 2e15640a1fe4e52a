/*
 * Checks the forecast controls against the pager after setup loads four LATER days one day apart
 * through ForecastOwner. The next and previous buttons step the current item, and tapping a day in
 * the row moves the pager only after posted work runs.
 */
package app.weather.ui.widget.view;

import static org.junit.Assert.assertEquals;

import androidx.viewpager.widget.ViewPager;

import app.weather.MainActivity;
import app.weather.R;
import app.weather.forecast.ForecastDay;
import app.weather.forecast.ForecastPhase;
import app.weather.main.tab.forecast.model.ForecastOwner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ViewControllerTest {

    private MainActivity activity;
    private ViewPager pager;

    @Before
    public void startWithFourDays() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        pager = activity.findViewById(R.id.forecast_pager);
        List<ForecastDay> days = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            // 86 400 000 ms is one day, so the days start at epoch 0 and step by one day each.
            days.add(new ForecastDay(86_400_000L * i, ForecastPhase.LATER));
        }
        activity.getViewModelAtActivity(ForecastOwner.class).setDays(days);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void previousAndNextButtonsStepThePager() {
        activity.findViewById(R.id.forecast_next).performClick();
        activity.findViewById(R.id.forecast_next).performClick();
        // Two next clicks from item 0 reach item 2, and previous steps back to 1.
        assertEquals(2, pager.getCurrentItem());
        activity.findViewById(R.id.forecast_previous).performClick();
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void tappedDayIsShownAfterTheTap() {
        ActionHost daysRow = activity.findViewById(R.id.forecast_days);
        assertEquals(4, daysRow.getChildCount());
        daysRow.getChildAt(3).performClick();
        // The tap does not move the pager at once; the jump to item 3 happens only when the main
        // looper idles.
        assertEquals(0, pager.getCurrentItem());
        ShadowLooper.idleMainLooper();
        assertEquals(3, pager.getCurrentItem());
    }
}
