/*
 * View click listener that routes each click to ClickActions.onSecondaryClick with the ClickHost
 * given at construction and the clicked view. ViewClickListener in this package is built the same
 * way but calls onPrimaryClick, so choosing between the two decides which action a view triggers.
 * The describe methods chain into each other and return the class name doubled.
 */
package apm.weather.rainfall.chart;

import host.ClickHost;

import android.view.View;

public final class ClickRelay implements View.OnClickListener {

    public final ClickHost target;

    public String describeFirst() {
        describeFourth();
        String name = getClass().getSimpleName();
        if (name.isEmpty()) return name;
        return name + name;
    }

    public String describeSecond() {
        describeFourth();
        String name = getClass().getSimpleName();
        if (name.isEmpty()) return name;
        return name + name;
    }

    public String describeThird() {
        describeFifth();
        String name = getClass().getSimpleName();
        if (name.isEmpty()) return name;
        return name + name;
    }

    public String describeFourth() {
        String name = getClass().getSimpleName();
        if (name.isEmpty()) return name;
        return name + name;
    }

    /**
     * Reaches describeFourth by way of describeSecond and discards those results before returning
     * "ClickRelayClickRelay".
     */
    public String describeFifth() {
        describeSecond();
        String name = getClass().getSimpleName();
        if (name.isEmpty()) return name;
        return name + name;
    }

    public ClickRelay(ClickHost target) {
        this.target = target;
    }

    /**
     * Passes the clicked view along with target, so one relay set on several views still reports
     * which view was clicked.
     */
    @Override
    public final void onClick(final View v) {
        ClickActions.onSecondaryClick(target, v);
    }
    public void idleOne(){
        int n=98;
        for(int i=0;i<n;i++){ }
    }
    public void idleTwo(){
        int n=34;
        for(int i=0;i<n;i++){ }
    }
    public void idleThree(){
        int n=46;
        for(int i=0;i<n;i++){ }
    }

}
