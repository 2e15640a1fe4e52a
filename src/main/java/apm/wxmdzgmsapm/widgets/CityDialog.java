/*
 * Shows a dialog with one row for each CityWeather that WeatherRepository holds. initViews
 * inflates the rows into binding.items, and initListeners then binds OK, Cancel and each row by
 * its index, so initViews must run first. Each row's index equals its city's place in the
 * repository's list, because all the rows come from one pass.
 */
package apm.wxmdzgmsapm.widgets;

import android.content.Context;
import android.widget.TextView;

import apm.wxmdzgmsapm.ajwnltui.lxtday.tgwmzz.subscribers.CityWeather;
import app.main.resources.R;
import app.weather.data.repository.city.local.WeatherRepository;

/**
 * The app's cities, one row each with its home weather title, and OK and Cancel; a tap on a row
 * goes to the listener with the row's index.
 */
public class CityDialog extends BaseDialog<DialogCityBinding> {

    public CityDialog(Context context) {
        super(context);
    }

    @Override
    public DialogCityBinding createBinding() {
        return DialogCityBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initViews() {
        // Rows keep the order that getCityWeathers returns; an empty list leaves only the buttons.
        for (CityWeather city : WeatherRepository.Companion.getInstance().getCityWeathers()) {
            // Inflated against binding.items for its layout params but not attached, so the
            // addView below adds it exactly once.
            TextView row = (TextView) getLayoutInflater().inflate(R.layout.item_dialog_city, binding.items, false);
            row.setText(city.getHomeWeatherTitle());
            binding.items.addView(row);
        }
    }

    @Override
    public void initListeners() {
        setButtons(binding.positive, binding.negative);
        for (int i = 0; i < binding.items.getChildCount(); i++) {
            bindClickAction(binding.items.getChildAt(i), i);
        }
    }

    @Override
    public void setupData() {
        // The rows are made in initViews, so that initListeners can bind them.
    }

    @Override
    public float[] getWindowSizeRatio() {
        return new float[]{0.8f, 0};
    }
}
