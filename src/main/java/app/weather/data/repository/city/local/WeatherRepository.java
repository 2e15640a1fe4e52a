/*
 * In-memory list of city weather, reached through Companion.getInstance. saveCityWeather replaces
 * the entry with an equal adcode or appends a new one, and getCityWeathers hands out the live list
 * itself. CopyOnWriteArrayList lets readers iterate while another thread saves, and each iteration
 * sees a snapshot.
 */
package app.weather.data.repository.city.local;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import apm.wxmdzgmsapm.ajwnltui.lxtday.tgwmzz.subscribers.CityWeather;

/** The app's local store of the cities whose weather it shows. */
public final class WeatherRepository {
    /**
     * The single repository is created when Companion is constructed, during this class's static
     * initialization.
     */
    public static final Companion Companion = new Companion();

    private final List<CityWeather> cityWeathers = new CopyOnWriteArrayList<>();

    private WeatherRepository() { }

    public List<CityWeather> getCityWeathers() {
        return cityWeathers;
    }

    /** Stores a city's weather in place of the one held for the same adcode, else at the end. */
    public void saveCityWeather(CityWeather city) {
        // Linear scan comparing with equals; each stored city needs a non-null adcode. Because
        // matches are replaced, saving alone never creates two entries for one adcode.
        for (int i = 0; i < cityWeathers.size(); i++) {
            if (cityWeathers.get(i).getAdcode().equals(city.getAdcode())) {
                cityWeathers.set(i, city);
                return;
            }
        }
        cityWeathers.add(city);
    }

    /** Holds the one repository of the app. */
    public static final class Companion {
        private final WeatherRepository instance = new WeatherRepository();

        private Companion() { }

        public WeatherRepository getInstance() {
            return instance;
        }
    }
}
