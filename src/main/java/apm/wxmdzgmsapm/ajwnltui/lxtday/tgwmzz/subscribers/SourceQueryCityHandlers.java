/*
 * Moves the city query through Repository's city state in call order: handleStart marks it loading
 * with no error, handleError records the error and stops loading, and handleComplete stops
 * loading. handleSuccess touches no state; it saves a CityWeather built from the key and the
 * payload's title, then hands the same key and payload on.
 */
package apm.wxmdzgmsapm.ajwnltui.lxtday.tgwmzz.subscribers;

import app.main.data.source.store.repository.Repository;
import app.main.model.event.EventPayload;
import app.weather.data.repository.city.local.WeatherRepository;

/**
 * Puts the events of the city query into the repository's city state; the city that comes back
 * goes to WeatherRepository, under the adcode it was queried by, and to the query's listener.
 */
public final class SourceQueryCityHandlers {
    private SourceQueryCityHandlers() { }

    public static void handleStart(Repository source) {
        source.city.start();
    }

    public static void handleSuccess(String key, v4.Subscription listener,
            x5.Subscription subscription, EventPayload payload) {
        // A null payload saves nothing, yet the listener is still called with the key and a null
        // payload.
        if (payload != null) {
            WeatherRepository.Companion.getInstance()
                    .saveCityWeather(new CityWeather(key, payload.getTitle()));
        }
        if (listener != null) {
            listener.onEvent(key, payload);
        }
    }

    public static void handleError(Repository source, Throwable error) {
        source.city.fail(error);
    }

    public static void handleComplete(Repository source) {
        source.city.finish();
    }
}
