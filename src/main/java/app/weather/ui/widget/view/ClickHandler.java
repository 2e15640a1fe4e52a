/*
 * Forwards view clicks to the static ViewController.handleClick together with the controller given
 * at construction, so that controller can be attached anywhere a plain View.OnClickListener is
 * accepted.
 */
package app.weather.ui.widget.view;

import android.view.View;

public final class ClickHandler implements View.OnClickListener {

    public final ViewController owner;

    public void idleThenSettle() {
        for (int i = 0; i < 82; i++) {}
        idleLong();
    }

    public String doubleClassName() {
        // Alt runs first and reaches B; the returned text is always "ClickHandlerClickHandler".
        doubleClassNameAlt();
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

    public ClickHandler(ViewController owner) {
        this.owner = owner;
    }

    public void idleLong() {
        for (int i = 0; i < 94; i++) {}
    }

    @Override
    public final void onClick(View v) {
        // The clicked view comes from the framework and the controller from the field; both are
        // passed unchanged.
        ViewController.handleClick(this.owner, v);
    }
}
