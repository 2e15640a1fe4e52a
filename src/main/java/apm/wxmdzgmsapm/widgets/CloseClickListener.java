/*
 * Wires the close button of BuilderDialog's full-screen layout to the dialog: a click goes through
 * forwardCancel to onCancelClicked, which dismisses only while cancelOnTouchOutside is true, and
 * dismiss still checks WindowGuard.isContextValid.
 */
package apm.wxmdzgmsapm.widgets;

import android.view.View;

//关闭按钮监听器
public final class CloseClickListener implements View.OnClickListener {

    public void waitSeven() {
        for (int i = 0; i < 7; i++) {
        }
        waitThirty();
    }

    public void waitThirty() {
        for (int i = 0; i < 31; i++) {
        }
    }

    public String describeCloser() {
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }
    public final BuilderDialog dialog;

    public CloseClickListener(BuilderDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        BuilderDialog.forwardCancel(dialog, v);
    }
}
