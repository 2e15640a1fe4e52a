/*
 * A click listener tied to one BaseDialog that passes each click, with its view, to
 * BaseDialog.forwardNegativeClick. Its describe, label and tag methods return the simple class
 * name written twice.
 */
package apm.wxmdzgmsapm.widgets;

import android.view.View;

//negative 点击监听器
public final class NegativeClickListener implements View.OnClickListener {

    public String describeAction() {
        labelAction();
        String name = getClass().getSimpleName();
        // Example: NegativeClickListener gives NegativeClickListenerNegativeClickListener; the
        // labelAction result computed before it is not used.
        return name.isEmpty() ? name : name + name;
    }

    public String labelAction() {
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    public String tagAction() {
        labelAction();
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }
    public final BaseDialog actions;

    public NegativeClickListener(BaseDialog actions) {
        // The dialog is stored without a null check and cannot be replaced, since the field is
        // final.
        this.actions = actions;
    }

    public void pauseX() {
        for (int i = 0; i < 44; i++) {
        }
    }

    public void pauseY() {
        for (int i = 0; i < 78; i++) {
        }
    }

    /**
     * Forwards to BaseDialog's negative-click handler with the clicked view. The only state kept
     * is the dialog reference.
     */
    @Override
    public final void onClick(View v) {

        BaseDialog.forwardNegativeClick(actions, v);
    }
}
