/*
 * The static target of WeatherButtonListener; run ignores the clicked view and passes the owner's
 * own cityTitles back to its showCover.
 */
package apm.wxmdzgmsapm.widgets;

import android.view.View;

import v4.DialogOwner;

/**
 * The action of a DialogOwner's second button: the cities' weather, full screen over a blurred
 * copy of the activity.
 */
public final class ShowCoverAction {

    private ShowCoverAction() {
    }

    public static void run(DialogOwner owner, View view) {
        owner.showCover(owner.cityTitles());
    }
}
