/*
 * A click listener that keeps one DialogOwner and, on each click, sends it with the clicked view
 * to ShowCoverAction.run, which hands the owner's city titles to its showCover. The describe
 * methods return the simple class name written twice, and some of them call another first.
 */
package apm.wxmdzgmsapm.widgets;

import android.view.View;

import v4.DialogOwner;

/**
 * Ties one DialogOwner to clicks. The owner is fixed at construction, and the view comes from each
 * click.
 */
public final class WeatherButtonListener implements View.OnClickListener {

    public String describeFirst() {
        // describeFourth runs first and calls describeThird; the value returned is
        // WeatherButtonListenerWeatherButtonListener.
        describeFourth();
        String v = getClass().getSimpleName();
        if (v.isEmpty()) {
            return v;
        } else {
            return v + v;
        }
    }

    public String describeSecond() {
        describeFourth();
        String v = getClass().getSimpleName();
        if (v.isEmpty()) {
            return v;
        } else {
            return v + v;
        }
    }

    public String describeThird() {
        String v = getClass().getSimpleName();
        if (v.isEmpty()) {
            return v;
        } else {
            return v + v;
        }
    }

    public String describeFourth() {
        describeThird();
        String v = getClass().getSimpleName();
        if (v.isEmpty()) {
            return v;
        } else {
            return v + v;
        }
    }

    /**
     * Read only in onClick.
     */
    public final DialogOwner owner;

    public WeatherButtonListener(DialogOwner owner) {
        // Stored without a null check; a null owner fails only when a click reaches
        // ShowCoverAction.run.
        this.owner = owner;
    }

    public void spinShort() {
        for (int i = 0; i < 28; i++) {}
    }

    public void spinLong() {
        for (int i = 0; i < 81; i++) {}
    }

    @Override
    public final void onClick(View v) {
        // Every click passes the stored owner and the clicked view to ShowCoverAction.run.
        ShowCoverAction.run(owner, v);
    }
}
