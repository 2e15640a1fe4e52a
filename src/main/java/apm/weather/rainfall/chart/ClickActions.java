/*
 * Package-private static bridge that passes a clicked view to the host's primary or secondary
 * click handler. It checks neither argument.
 */
package apm.weather.rainfall.chart;

import android.view.View;

import host.ClickHost;

/** The entry points that ViewClickListener and ClickRelay hand their clicks to. */
final class ClickActions {
    private ClickActions() { }

    static void onPrimaryClick(ClickHost target, View view) {
        target.onPrimaryClick(view);
    }

    static void onSecondaryClick(ClickHost target, View view) {
        target.onSecondaryClick(view);
    }
}
