/*
 * A click listener that keeps one DialogOwner and, on each click, sends it with the clicked view
 * to ShowCitiesAction.run, which calls the owner's showCities. Its describe methods return the
 * simple class name written twice, and some of them first call another describe method without
 * using its result.
 */
package apm.wxmdzgmsapm.widgets;

import android.view.View;

import v4.DialogOwner;

/**
 * Same pattern as WeatherButtonListener, but it forwards to ShowCitiesAction.run.
 */
public final class CitiesButtonListener implements View.OnClickListener {

    public void runFinalize() {
        spinTiny();
        for (int i = 0; i < 36; i++) {}
    }

    public void runPrepare() {
        spinShort();
        for (int i = 0; i < 40; i++) {}
    }

    /**
     * Example: the name CitiesButtonListener gives CitiesButtonListenerCitiesButtonListener;
     * describeThird runs first and in turn calls describeSecond.
     */
    public String describeFirst() {
        describeThird();
        String v = getClass().getSimpleName();
        if (v.isEmpty()) {
            return v;
        } else {
            return v + v;
        }
    }

    public String describeSecond() {
        String v = getClass().getSimpleName();
        if (v.isEmpty()) {
            return v;
        } else {
            return v + v;
        }
    }

    public String describeThird() {
        describeSecond();
        String v = getClass().getSimpleName();
        if (v.isEmpty()) {
            return v;
        } else {
            return v + v;
        }
    }

    public String describeFourth() {
        describeSecond();
        String v = getClass().getSimpleName();
        if (v.isEmpty()) {
            return v;
        } else {
            return v + v;
        }
    }

    public String describeFifth() {
        describeFourth();
        String v = getClass().getSimpleName();
        if (v.isEmpty()) {
            return v;
        } else {
            return v + v;
        }
    }

    /**
     * Fixed at construction and read only in onClick.
     */
    public final DialogOwner owner;

    /**
     * owner is taken as given, with no null check; a null owner fails only when a click reaches
     * showCities.
     */
    public CitiesButtonListener(DialogOwner owner) {
        this.owner = owner;
    }

    public void spinShort() {
        for (int i = 0; i < 22; i++) {}
    }

    public void spinLong() {
        for (int i = 0; i < 43; i++) {}
    }

    public void spinTiny() {
        for (int i = 0; i < 17; i++) {}
    }

    @Override
    public final void onClick(View v) {
        // Every click passes the stored owner and the clicked view to ShowCitiesAction.run.
        ShowCitiesAction.run(owner, v);
    }
}
