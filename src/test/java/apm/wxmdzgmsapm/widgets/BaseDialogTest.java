/*
 * Checks CityDialog and the base dialog behaviour it inherits: the inflated binding, window size
 * from a screen ratio or an override, and listener callbacks for positive, negative, item and
 * back. It also covers the dismiss rules and a show that does nothing for a finishing activity.
 * Two cities go into the shared WeatherRepository list before each test and are removed after it.
 * open registers the recording listener before show, so each test reads the callbacks in order
 * from calls.
 */
package apm.wxmdzgmsapm.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import apm.lwtapmv9is.ybdj.screen.ScreenUtils;
import apm.wxmdzgmsapm.ajwnltui.lxtday.tgwmzz.subscribers.CityWeather;
import app.weather.MainActivity;
import app.weather.R;
import app.weather.data.repository.city.local.WeatherRepository;

@RunWith(RobolectricTestRunner.class)
public class BaseDialogTest {
    /**
     * The list belongs to the repository's single instance, so whatever a test adds stays for
     * later tests unless tearDown clears it.
     */
    private final List<CityWeather> cities = WeatherRepository.Companion.getInstance().getCityWeathers();
    private final List<String> calls = new ArrayList<>();
    private MainActivity activity;

    private final DialogListener listener = new DialogListener() {
        public void onPositiveClicked(Dialog dialog) { calls.add("positive"); }
        public void onNegativeClicked(Dialog dialog) { calls.add("negative"); }
        public void onBackPressed() { calls.add("back"); }
        public void onItemClicked(View view, int position, Dialog dialog) { calls.add("item " + position); }
    };

    @Before
    public void setUp() {
        cities.add(new CityWeather("110000", "Beijing sunny"));
        cities.add(new CityWeather("310000", "Shanghai rain"));
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        cities.clear();
    }

    private CityDialog open(CityDialog dialog) {
        dialog.setListener(listener);
        dialog.show();
        return dialog;
    }

    @Test
    public void startOpensTheCityDialogWithItsBindingAndRatioSize() {
        activity.findViewById(R.id.dialog_cities_button).performClick();
        CityDialog dialog = (CityDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertSame(dialog.getBinding().items, dialog.findViewById(R.id.dialog_city_items));
        // Rows follow list order, so index 1 is the second city added in setUp.
        assertEquals("Shanghai rain", ((TextView) dialog.getBinding().items.getChildAt(1)).getText().toString());
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // The width is 0.8 of the screen width, truncated, so 1080 px gives 864; the height wraps
        // the content.
        assertEquals((int) (0.8f * ScreenUtils.getScreenWidth()), params.width);
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, params.height);
    }

    @Test
    public void positiveCallsTheListenerAndDismissesUnlessAutoDismiss() {
        CityDialog dialog = open(new CityDialog(activity));
        dialog.autoDismiss = true;
        dialog.getBinding().positive.performClick();
        // As the test pins down, with autoDismiss true the dialog stays open after a positive
        // click, and with false it closes; the listener is called both times.
        assertTrue(dialog.isShowing());
        dialog.autoDismiss = false;
        dialog.getBinding().positive.performClick();
        assertFalse(dialog.isShowing());
        assertEquals(Arrays.asList("positive", "positive"), calls);
    }

    @Test
    public void negativeCallsTheListenerAndAlwaysDismisses() {
        CityDialog dialog = open(new CityDialog(activity));
        dialog.autoDismiss = true;
        dialog.getBinding().negative.performClick();
        // Negative closes the dialog whatever autoDismiss holds.
        assertFalse(dialog.isShowing());
        assertEquals(Arrays.asList("negative"), calls);
    }

    @Test
    public void itemsReportTheirIndexAndBackIsReported() {
        CityDialog dialog = open(new CityDialog(activity));
        dialog.getBinding().items.getChildAt(1).performClick();
        dialog.getBinding().items.getChildAt(0).performClick();
        // Back is sent straight to onKeyDown and reaches the listener as "back", after the two
        // item indexes.
        dialog.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(Arrays.asList("item 1", "item 0", "back"), calls);
    }

    @Test
    public void windowSizeWinsOverRatioAndZeroWraps() {
        CityDialog dialog = open(new CityDialog(activity) {
            @Override
            public int[] getWindowSize() {
                return new int[]{300, 0};
            }
        });
        // A non-zero width from getWindowSize replaces the ratio width, and a height of 0 becomes
        // WRAP_CONTENT.
        assertEquals(300, dialog.getWindow().getAttributes().width);
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, dialog.getWindow().getAttributes().height);
    }

    @Test
    public void showDoesNothingForAFinishingActivity() {
        activity.finish();
        // Once the activity is finishing, show leaves the dialog hidden.
        assertFalse(open(new CityDialog(activity)).isShowing());
    }
}
