/*
 * A FrameLayout whose background comes from a WeatherStyle's blurred image. Each of the three
 * constructors calls initStyle after the superclass constructor, so every instance starts with
 * WeatherStyle.DEFAULT's image. setWeatherStyle can switch the background at any later time.
 */
package app.weather.ui.widget.view;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.weather.model.theme.style.WeatherStyle;

public class WeatherView extends FrameLayout {

    public WeatherView(@NonNull Context context) {
        super(context);
        initStyle();
    }

    /**
     * Called last in each constructor, so it runs only after the superclass has applied any XML
     * attributes.
     */
    private void initStyle() {
        setWeatherStyle(WeatherStyle.DEFAULT);
    }

    public String doubleClassName() {
        doubleClassNameAlt();
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    public String doubleClassNameAlt() {
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    public void setWeatherStyle(final WeatherStyle style) {
        // getImage_blur must yield a drawable resource id. setBackgroundResource replaces whatever
        // background was set before, including one from the layout attributes, which is why the
        // default style wins over an XML background.
        setBackgroundResource(style.getImage_blur());
    }

    public WeatherView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initStyle();
    }

    public WeatherView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initStyle();
    }

    public void idleShort() {
        for (int i = 0; i < 59; i++) {
        }
    }

    public void idleMedium() {
        for (int i = 0; i < 72; i++) {
        }
    }

    public void idleLong() {
        for (int i = 0; i < 95; i++) {
        }
    }
}
