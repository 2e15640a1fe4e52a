/*
 * Routes clicks to the static ItemHost.handleRetry with the clicked view and the owner fixed at
 * construction. The retry action thus has its own listener, apart from the ordinary click path.
 */
package app.weather.feature.browser.page.callback;

import android.view.View;

public final class RetryClickHandler implements View.OnClickListener {

    public final ItemHost owner;

    public void retryForever() {
        idleTiny();
        for (int i = 0; i < 61; i++) {}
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

    public RetryClickHandler(ItemHost owner) {
        this.owner = owner;
    }

    public void idleTiny() {
        for (int i = 0; i < 11; i++) {}
    }

    @Override
    public final void onClick(View v) {
        // The same owner is used for every click, so each tap asks it for another retry.
        ItemHost.handleRetry(this.owner, v);
    }
}
