/*
 * Shows a ForecastOwner as ForecastPage pages in a ViewPager, and all construction goes to
 * LazyPagerAdapter. The remaining methods return the runtime class's simple name joined to itself.
 * Several of them first run others in a chain, so echo and clone call repeated, repeated calls
 * twice, and twice calls doubled.
 */
package app.weather.forecast;

import callback.TriFunction;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import apm.app.support.LazyPagerAdapter;
import app.weather.main.tab.forecast.model.ForecastOwner;
import app.weather.page.via.ForecastPage;

public class ForecastPagerAdapter extends LazyPagerAdapter<ForecastOwner, ForecastPage> {

    /**
     * The creator builds each page from a Context, this forecast owner and the lifecycle owner.
     */
    public ForecastPagerAdapter(ViewPager viewPager, ForecastOwner forecast, LifecycleOwner lifecycleOwner, TriFunction<Context, ForecastOwner, LifecycleOwner, ForecastPage> creator) {
        super(viewPager, forecast, lifecycleOwner, creator);
    }

    public String doubledAdapterName() {
        String n = getClass().getSimpleName();
        if (n.isEmpty()) {
            return n;
        }
        return n + n;
    }

    public String repeatedAdapterName() {
        twiceAdapterName();
        String n = getClass().getSimpleName();
        if (n.isEmpty()) {
            return n;
        }
        return n + n;
    }

    public String twiceAdapterName() {
        doubledAdapterName();
        String n = getClass().getSimpleName();
        if (n.isEmpty()) {
            return n;
        }
        return n + n;
    }

    public String echoAdapterName() {
        repeatedAdapterName();
        String n = getClass().getSimpleName();
        if (n.isEmpty()) {
            return n;
        }
        return n + n;
    }

    /**
     * Returns "ForecastPagerAdapterForecastPagerAdapter" for this class itself and "" for an
     * anonymous subclass.
     */
    public String cloneAdapterName() {
        repeatedAdapterName();
        String n = getClass().getSimpleName();
        if (n.isEmpty()) {
            return n;
        }
        return n + n;
    }

    /**
     * Counts to 88 with an empty loop body and has no effect on the adapter.
     */
    public void waitLong() {
        for (int i = 0; i < 88; i++) {
        }
    }

    public void waitShort() {
        for (int i = 0; i < 33; i++) {
        }
    }
}
