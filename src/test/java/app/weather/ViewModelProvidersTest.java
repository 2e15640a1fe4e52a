/*
 * Checks how MainActivity's view-model getters scope their instances by building two activities
 * and comparing what each returns. The application-level getter gives both activities one
 * instance. The activity- and fragment-level getters repeat within one activity but differ across
 * activities. The same class fetched at application and activity level gives two separate objects.
 */
package app.weather;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import androidx.lifecycle.ViewModel;

import app.weather.main.tab.forecast.model.ForecastOwner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ViewModelProvidersTest {

    /**
     * Empty ViewModel used only as a class key for the scope lookups.
     */
    public static class Counter extends ViewModel {
    }

    @Test
    public void viewModelsComeBackTheSameForTheSameScope() {
        MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainActivity second = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertSame(first.getViewModelAtApplication(Counter.class), second.getViewModelAtApplication(Counter.class));
        assertSame(first.getViewModelAtActivity(ForecastOwner.class), first.getViewModelAtActivity(ForecastOwner.class));
        assertNotSame(first.getViewModelAtActivity(ForecastOwner.class), second.getViewModelAtActivity(ForecastOwner.class));
        assertNotSame(first.getViewModelAtApplication(Counter.class), first.getViewModelAtActivity(Counter.class));
        assertSame(first.getViewModelAtFragment(Counter.class), first.getViewModelAtFragment(Counter.class));
        assertNotSame(first.getViewModelAtFragment(Counter.class), second.getViewModelAtFragment(Counter.class));
    }
}
