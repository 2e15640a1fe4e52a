/*
 * Robolectric tests of LazyPagerAdapter. A page object is created by the factory, but it is
 * initialised and loaded only when it comes into view. Page objects are reused across positions,
 * and the offscreen limit is fixed. CountingPage records how often it is initialised and shown and
 * which position it last loaded. The factory lambda adds every created page to created, so the
 * tests can count them.
 */
package apm.app.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.viewpager.widget.ViewPager;

import app.weather.MainActivity;
import app.weather.R;
import app.weather.forecast.ForecastDay;
import app.weather.forecast.ForecastPhase;
import app.weather.main.tab.forecast.model.ForecastOwner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LazyPagerAdapterTest {

    static class CountingPage extends PageHolder<ViewModel> {
        /**
         * loaded starts at -1, so a load of position 0 can be told apart from no load.
         */
        int inits, shows, loaded = -1;

        CountingPage(Context context, ViewModel owner) {
            super(context, owner);
        }

        @Override
        public void onInit() {
            inits++;
            super.onInit();
        }

        @Override
        public void onPageShow() {
            shows++;
        }

        @Override
        protected void onLoad(int position) {
            loaded = position;
        }
    }

    private final List<CountingPage> created = new ArrayList<>();
    private ViewPager pager;
    private LazyPagerAdapter<ViewModel, CountingPage> adapter;

    /**
     * Builds a bare activity whose only content is a ViewPager with a CountingPage adapter. It
     * then idles the main looper so that the first layout and page setup run before the test goes
     * on.
     */
    private void startCountingPager(int count) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        pager = new ViewPager(activity);
        activity.setContentView(pager);
        // The lambda ignores the third factory argument and builds every page with the activity
        // context and the given owner.
        adapter = new LazyPagerAdapter<>(pager, new ViewModel() { }, null, (context, owner, lifecycle) -> {
            CountingPage page = new CountingPage(context, owner);
            created.add(page);
            return page;
        });
        pager.setAdapter(adapter);
        adapter.setCurrentPosition(count);
        // Without idling, queued layout work would not have run and no pages would be attached
        // yet.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void forecastPagesInitLazilyFromTheStart() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        pager = activity.findViewById(R.id.forecast_pager);
        List<ForecastDay> days = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            days.add(new ForecastDay(86_400_000L * i, ForecastPhase.LATER));
        }
        activity.getViewModelAtActivity(ForecastOwner.class).setDays(days);
        ShadowLooper.idleMainLooper();

        // Four days exist, but only two pages are attached: the current one and its one neighbour.
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(2, pager.getChildCount());
        TextView first = (TextView) ((PageHolder<?>) pager.getChildAt(0)).getChildAt(0);
        TextView second = (TextView) ((PageHolder<?>) pager.getChildAt(1)).getChildAt(0);
        assertEquals(days.get(0).dayLabel(), first.getText().toString().split(" ")[0]);
        // The neighbour page exists but has not loaded, so its text is still empty.
        assertEquals("", second.getText().toString());

        pager.beginFakeDrag();
        // Dragging left by 40 px brings page 1 partly into view. That alone loads its day label,
        // before any drag ends.
        pager.fakeDragBy(-40);
        assertEquals(days.get(1).dayLabel(), second.getText().toString().split(" ")[0]);
    }

    @Test
    public void pagesArePooledAndInitOncePerPageObject() {
        startCountingPager(6);
        // The jumps to 3, 0, 3, 5 and 0 revisit positions. All of them together create only five
        // page objects, and no object is initialised twice.
        for (int item : new int[]{3, 0, 3, 5, 0}) {
            pager.setCurrentItem(item, false);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(5, created.size());
        for (CountingPage page : created) {
            assertTrue(page.inits <= 1);
        }
        CountingPage current = adapter.getCurrentPage();
        // The last jump was to 0, so the current page last loaded position 0.
        assertEquals(0, current.loaded);

        pager.setCurrentItem(1, false);
        CountingPage next = adapter.getCurrentPage();
        int shows = next.shows;
        pager.setCurrentItem(0, false);
        pager.setCurrentItem(1, false);
        // Leaving page 1 and coming back shows it once more without initialising it again.
        assertEquals(shows + 1, next.shows);
        assertEquals(1, next.inits);
    }

    @Test
    public void dragBackInitialisesThePageComingIntoView() {
        startCountingPager(5);
        // Starting at 0, child 1 is the page for position 1. After the move to 2 it stays attached
        // as a neighbour but is still uninitialised.
        CountingPage second = (CountingPage) pager.getChildAt(1);
        pager.setCurrentItem(2, false);
        ShadowLooper.idleMainLooper();
        assertEquals(0, second.inits);

        pager.beginFakeDrag();
        pager.fakeDragBy(40);
        // A drag to the right brings position 1 into view, which initialises the page and loads
        // that position.
        assertEquals(1, second.inits);
        assertEquals(1, second.loaded);
    }

    @Test
    public void offscreenLimitOtherThanOneIsRefused() {
        startCountingPager(5);
        // Any offscreen limit other than one is refused with IllegalStateException.
        assertThrows(IllegalStateException.class, () -> pager.setOffscreenPageLimit(2));
    }
}
