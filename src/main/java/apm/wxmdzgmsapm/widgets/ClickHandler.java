/*
 * A shared click listener with no fields: every click passes the clicked View to
 * BuilderDialog.decorateView, so the single INSTANCE can be set on any number of views. The
 * describe methods return the class name doubled, and the spin methods run empty loops.
 */
package apm.wxmdzgmsapm.widgets;

import android.view.View;

public final class ClickHandler implements View.OnClickListener {
    public static final ClickHandler INSTANCE = new ClickHandler();

    public String describeFirst() {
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

    /**
     * Runs describeThird, which runs describeSecond, then returns "ClickHandlerClickHandler".
     */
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
     * Calls describeFirst and ignores its result before returning the same doubled name.
     */
    public String describeFifth() {
        describeFirst();
        String v = getClass().getSimpleName();
        if (v.isEmpty()) {
            return v;
        } else {
            return v + v;
        }
    }

    public void spinLong() {
        for (int i = 0; i < 50; i++) {}
    }

    public void spinShort() {
        for (int i = 0; i < 26; i++) {}
    }

    @Override
    public final void onClick(View view) {
        BuilderDialog.decorateView(view);
    }
}
