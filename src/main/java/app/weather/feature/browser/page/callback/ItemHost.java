/*
 * Click receiver for a page's items and retry button; the static helpers forward a view to the
 * matching method of the owner passed in.
 */
package app.weather.feature.browser.page.callback;

import android.view.View;

/** A page with clickable items and a retry button. */
public interface ItemHost {
    void onItemClick(View item);

    void onRetryClick(View retry);

    static void handleClick(ItemHost owner, View item) {
        owner.onItemClick(item);
    }

    static void handleRetry(ItemHost owner, View retry) {
        owner.onRetryClick(retry);
    }
}
