/*
 * Turns a click on a View into a call to the static ItemHost.handleClick, passing the owner
 * captured at construction with the clicked view. This lets one handler instance serve several
 * views and still report which one fired.
 */
package app.weather.feature.browser.page.callback;

import android.view.View;

public final class OwnerClickHandler implements View.OnClickListener {

    public final ItemHost owner;

    public String doubleClassNameC() {
        doubleClassNameB();
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    public String doubleClassNameAlt() {
        doubleClassNameB();
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    public String doubleClassNameB() {
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    public OwnerClickHandler(ItemHost owner) {
        this.owner = owner;
    }

    public void idleShort() {
        for (int i = 0; i < 33; i++) {}
    }

    public void idleMedium() {
        for (int i = 0; i < 52; i++) {}
    }

    public void idleLong() {
        for (int i = 0; i < 57; i++) {}
    }

    @Override
    public final void onClick(View v) {
        // v is the view the framework reports as clicked; it is forwarded unchanged with the
        // owner.
        ItemHost.handleClick(this.owner, v);
    }
}
