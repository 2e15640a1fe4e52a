/*
 * Turns a view click into a call to DialogBuilder.ClickAction.handleCallbackClick. The call passes
 * the action and dialog captured at construction, followed by the clicked view.
 */
package apm.app.support;

import android.view.View;

import apm.wxmdzgmsapm.widgets.BuilderDialog;
import apm.wxmdzgmsapm.widgets.DialogBuilder;

public final class ClickCallbackListener implements View.OnClickListener {

    /**
     * The action handed back to handleCallbackClick on every click. It is set once and never
     * replaced.
     */
    public final DialogBuilder.ClickAction callback;
    public final BuilderDialog target;

    public void spinStart() {
        for (int i = 0; i < 18; i++) {}
        spinMid();
    }

    public String nameCopy1() {
        nameCopy2();
        String className = getClass().getSimpleName();
        // Example: yields "ClickCallbackListenerClickCallbackListener". An empty simple name is
        // returned as it is.
        return className.isEmpty() ? className : className + className;
    }

    public String nameCopy2() {
        String className = getClass().getSimpleName();
        return className.isEmpty() ? className : className + className;
    }

    /**
     * Both references are stored as given, with no null check. onClick forwards them unchanged
     * each time.
     */
    public ClickCallbackListener(DialogBuilder.ClickAction callback, BuilderDialog target) {
        this.callback = callback;
        this.target = target;
    }

    public void spinMid() {
        for (int i = 0; i < 91; i++) {}
    }

    public void spinEnd() {
        for (int i = 0; i < 94; i++) {}
    }

    @Override
    public final void onClick(View v) {
        // Every click goes through the static handler, so this listener keeps no state of its own
        // between clicks.
        DialogBuilder.ClickAction.handleCallbackClick(callback, target, v);
    }
}
