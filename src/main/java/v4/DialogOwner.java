/*
 * Opens two linked dialogs for one activity. showCities shows a CityDialog with this object as its
 * listener. showCover builds a full-screen cover from a layout: its Cities button calls back into
 * onClick and its OK button dismisses it. A tapped city closes the list and opens a cover with
 * that city's title. The titles come from the WeatherRepository singleton, which is read afresh on
 * every call. cityTitles joins every title into one text for a cover.
 */
package v4;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import apm.wxmdzgmsapm.ajwnltui.lxtday.tgwmzz.subscribers.CityWeather;
import apm.wxmdzgmsapm.widgets.BuilderDialog;
import apm.wxmdzgmsapm.widgets.CityDialog;
import apm.wxmdzgmsapm.widgets.DialogBuilder;
import apm.wxmdzgmsapm.widgets.DialogListener;
import app.weather.R;
import app.weather.data.repository.city.local.WeatherRepository;

/**
 * Owns the dialogs of an activity, opened by its two buttons (ShowCitiesAction, ShowCoverAction):
 * the list of cities, and their weather full screen over a blurred copy of the activity. A city
 * tapped in the list opens its own weather that way, and the weather's Cities button opens the
 * list.
 */
public final class DialogOwner implements DialogListener, DialogBuilder.ClickAction {
    private final Activity activity;

    public DialogOwner(Activity activity) {
        this.activity = activity;
    }

    public CityDialog showCities() {
        CityDialog dialog = new CityDialog(activity);
        dialog.setListener(this);
        dialog.show();
        return dialog;
    }

    public BuilderDialog showCover(CharSequence text) {
        DialogBuilder builder = new DialogBuilder(R.layout.dialog_cover);
        // The fullScreen flag is set on the builder before show, so the dialog is built with it.
        builder.fullScreen = true;
        BuilderDialog dialog = builder.addClickAction(R.id.dialog_cover_cities, this)
                .addDismissAction(R.id.dialog_cover_ok, null)
                .show(activity);
        // The view is looked up after show. If the layout has no such id, the cover shows without
        // text instead of failing.
        TextView textView = dialog.findViewById(R.id.dialog_cover_text);
        if (textView != null) textView.setText(text);
        return dialog;
    }

    public CharSequence cityTitles() {
        StringBuilder titles = new StringBuilder();
        for (CityWeather city : WeatherRepository.Companion.getInstance().getCityWeathers()) {
            // A newline goes only between titles, so an empty repository gives empty text and a
            // single city gives its title alone.
            if (titles.length() > 0) titles.append('\n');
            titles.append(city.getHomeWeatherTitle());
        }
        return titles;
    }

    @Override
    public void onClick(BuilderDialog dialog, View view) {
        // The cover is not dismissed here, so the city list opens on top of it.
        showCities();
    }

    @Override
    public void onItemClicked(View view, int position, Dialog dialog) {
        // The list closes before the cover opens, so the two never stack this way.
        dialog.dismiss();
        // position is used directly as an index into the repository's current list.
        showCover(WeatherRepository.Companion.getInstance().getCityWeathers().get(position).getHomeWeatherTitle());
    }

    @Override
    public void onPositiveClicked(Dialog dialog) {
        // The dialog closes itself.
    }

    @Override
    public void onNegativeClicked(Dialog dialog) {
        // The dialog closes itself.
    }

    @Override
    public void onBackPressed() {
        // Back closes the dialog as usual.
    }
}
