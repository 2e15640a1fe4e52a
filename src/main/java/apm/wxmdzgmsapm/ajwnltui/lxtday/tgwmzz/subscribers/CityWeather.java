/*
 * Immutable pair of a city's adcode and its home weather title. Both are stored as given, nulls
 * included, and are exposed through getters only.
 */
package apm.wxmdzgmsapm.ajwnltui.lxtday.tgwmzz.subscribers;

/** One city's weather as the city query returns it: its adcode and its home weather title. */
public class CityWeather {
    private final String adcode;
    private final String homeWeatherTitle;

    public CityWeather(String adcode, String homeWeatherTitle) {
        this.adcode = adcode;
        this.homeWeatherTitle = homeWeatherTitle;
    }

    public String getAdcode() {
        return adcode;
    }

    public String getHomeWeatherTitle() {
        return homeWeatherTitle;
    }
}
