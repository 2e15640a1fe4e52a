/*
 * Packages an action as a Runnable. It stores a handler, a target view and an index at
 * construction, and when run it passes all three to the static
 * ActionHost.ActionHandler.onActionClick. The values are final, so posting the task for later
 * still acts on the same view and index it was created with.
 */
package app.weather.ui.widget.view;

import android.view.View;

public final class ViewTask implements Runnable {

    public final ActionHost.ActionHandler listener;
    public final View target;
    /**
     * Passed through as given; this class performs no range check on it.
     */
    public final int index;

    public void idleThenRetry() {
        for (int i = 0; i < 90; i++) {}
        retryAfterIdle();
    }

    public void idleThenRetryOuter() {
        for (int i = 0; i < 38; i++) {}
        idleThenRetry();
    }

    public void retryAfterIdle() {
        for (int i = 0; i < 63; i++) {}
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

    public ViewTask(ActionHost.ActionHandler listener, View target, int index) {
        this.listener = listener;
        this.target = target;
        this.index = index;
    }

    public void idleFinal() {
        for (int i = 0; i < 98; i++) {}
    }

    @Override
    public final void run() {
        // Run may happen long after construction, so the view may no longer be attached; this
        // method does not check that.
        ActionHost.ActionHandler.onActionClick(this.listener, this.target, this.index);
    }
}
