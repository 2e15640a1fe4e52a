/*
 * Starts MainActivity under Robolectric. One test checks that the layout is inflated and the
 * activity is resumed. The other feeds it JSON extras for cities, a malformed home payload and an
 * empty result, walks the city dialog into the cover dialog, and checks that the Repository states
 * show only the home request failing. The @After step clears the shared repository's cities so one
 * test's list does not leak into the next.
 */
package app.weather;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import com.google.gson.JsonParseException;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import apm.wxmdzgmsapm.widgets.CityDialog;
import app.main.data.source.store.repository.Repository;
import app.weather.data.repository.city.local.WeatherRepository;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @After
    public void clearCities() {
        // The repository is reached through a single instance, so cities loaded by a test stay
        // there unless they are cleared.
        WeatherRepository.Companion.getInstance().getCityWeathers().clear();
    }

    @Test
    public void startComesUpWithItsLayout() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        assertNotNull(activity.findViewById(R.id.main_content));
        assertTrue(activity.isResumed());
        assertEquals(Lifecycle.State.RESUMED, activity.getLifecycle().getCurrentState());
    }

    @Test
    public void startRunsItsRequestsOnTheExtrasAndAMalformedOneFailsAlone() {
        // Two cities as a JSON array carrying adcode and homeWeatherTitle. "not json" is meant to
        // make the home request fail, and the result extra is an empty string.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra(MainActivity.EXTRA_CITIES, "[{\"adcode\": \"110000\", \"homeWeatherTitle\": \"Beijing sunny\"},"
                        + " {\"adcode\": \"310000\", \"homeWeatherTitle\": \"Shanghai rain\"}]")
                .putExtra(MainActivity.EXTRA_HOME, "not json")
                .putExtra(MainActivity.EXTRA_RESULT, "");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();

        activity.findViewById(R.id.dialog_cities_button).performClick();
        // The button opens a CityDialog, which is the most recent dialog shown.
        CityDialog cities = (CityDialog) ShadowDialog.getLatestDialog();
        ViewGroup items = cities.getBinding().items;
        // One row per city, in the order the JSON array lists them.
        assertEquals(2, items.getChildCount());
        assertEquals("Beijing sunny", ((TextView) items.getChildAt(0)).getText().toString());
        assertEquals("Shanghai rain", ((TextView) items.getChildAt(1)).getText().toString());
        // Picking the second city closes the list and opens another dialog whose cover text is
        // that city's title.
        items.getChildAt(1).performClick();
        assertFalse(cities.isShowing());
        TextView cover = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_cover_text);
        assertEquals("Shanghai rain", cover.getText().toString());

        Repository repository = activity.repository;
        // The bad home payload ends in Gson's JsonParseException and stops loading, while every
        // other state finishes with no error.
        assertTrue(repository.home.getError() instanceof JsonParseException);
        assertFalse(repository.home.isLoading());
        for (Repository.State state : new Repository.State[] {repository.city, repository.result, repository.epidemic}) {
            assertFalse(state.isLoading());
            assertNull(state.getError());
        }
        // The empty result and the epidemic extra, which is never set, both end without a payload
        // and without an error.
        assertNull(repository.result.getPayload());
        assertNull(repository.epidemic.getPayload());
    }
}
