/*
 * Maps each weather look to two drawable resource ids, the sharp background and its blurred copy.
 * DEFAULT is the only constant, so every caller gets the same pair.
 */
package app.weather.model.theme.style;

import apm.app.res.R;

/**
 * The look of a weather: its background image and the same image blurred.
 */
public enum WeatherStyle {
    DEFAULT(R.drawable.bg_weather_default, R.drawable.bg_weather_default_blur);

    private final int image;

    private final int imageBlur;

    WeatherStyle(int image, int imageBlur) {
        this.image = image;
        this.imageBlur = imageBlur;
    }

    public int getImage() {
        return image;
    }

    public int getImage_blur() {
        return imageBlur;
    }
}
