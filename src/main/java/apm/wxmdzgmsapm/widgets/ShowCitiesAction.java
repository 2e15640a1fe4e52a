/*
 * The static target of CitiesButtonListener; run ignores the clicked view and calls the owner's
 * showCities.
 */
package apm.wxmdzgmsapm.widgets;

import android.view.View;

import v4.DialogOwner;

/**
 * The action of a DialogOwner's first button: the list of cities.
 */
public final class ShowCitiesAction {

    private ShowCitiesAction() {
    }

    public static void run(DialogOwner owner, View view) {
        owner.showCities();
    }
}
