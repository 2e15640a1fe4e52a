/*
 * Turns a view click into a call to DialogBuilder.ClickAction.handleTargetClick. The call passes
 * the action and dialog captured at construction, followed by the clicked view. It mirrors
 * ClickCallbackListener except for which static handler receives the click.
 */
package apm.app.support;

import android.view.View;

import apm.wxmdzgmsapm.widgets.BuilderDialog;
import apm.wxmdzgmsapm.widgets.DialogBuilder;

public final class ClickTargetListener implements View.OnClickListener {

    public final DialogBuilder.ClickAction callback;
    /**
     * The dialog passed to handleTargetClick alongside the action. It is final, so one listener
     * always serves the same dialog.
     */
    public final BuilderDialog target;

    public void spinStart() {
        spinMid();
        for (int i = 0; i < 100; i++) {}
        spinLate();
    }

    public void spinEnd() {
        for (int i = 0; i < 64; i++) {}
        spinMid();
    }

    public String nameCopy1() {
        String className = getClass().getSimpleName();
        // Example: returns "ClickTargetListenerClickTargetListener", the simple name written
        // twice.
        return className.isEmpty() ? className : className + className;
    }

    public String nameCopy2() {
        nameCopy1();
        String className = getClass().getSimpleName();
        return className.isEmpty() ? className : className + className;
    }

    /**
     * The references are kept exactly as given, without validation.
     */
    public ClickTargetListener(DialogBuilder.ClickAction callback, BuilderDialog target) {
        this.callback = callback;
        this.target = target;
    }

    public void spinMid() {
        for (int i = 0; i < 15; i++) {}
    }

    public void spinLate() {
        for (int i = 0; i < 67; i++) {}
    }

    @Override
    public final void onClick(View v) {
        // Every click is routed through the static target handler, with this listener's fields in
        // a fixed order.
        DialogBuilder.ClickAction.handleTargetClick(callback, target, v);
    }
}
