/*
 * A click listener tied to one BaseDialog, fixed at construction, that passes each click with its
 * view to BaseDialog.forwardPositiveClick. describeCancel and labelCancel return the simple class
 * name written twice.
 */
package apm.wxmdzgmsapm.widgets;

import android.view.View;

//positive点击监听器
public final class PositiveClickListener implements View.OnClickListener {

    public void waitCancel() {
        for (int i = 0; i < 83; i++) {
        }
        pauseCancelA();
    }

    public String describeCancel() {
        labelCancel();
        String name = getClass().getSimpleName();
        // Example: PositiveClickListener gives PositiveClickListenerPositiveClickListener.
        return name.isEmpty() ? name : name + name;
    }

    public String labelCancel() {
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }
    public final BaseDialog actions;

    public PositiveClickListener(BaseDialog actions) {
        // Stored without a null check; a null dialog is handed on to forwardPositiveClick at each
        // click.
        this.actions = actions;
    }

    public void pauseCancelA() {
        for (int i = 0; i < 16; i++) {
        }
    }

    public void pauseCancelB() {
        for (int i = 0; i < 19; i++) {
        }
    }

    public void pauseCancelC() {
        for (int i = 0; i < 97; i++) {
        }
    }

    /**
     * Clicks go to BaseDialog's positive-click handler, passing the clicked view. The only state
     * kept is the dialog reference.
     */
    @Override
    public final void onClick(View v) {
        BaseDialog.forwardPositiveClick(actions, v);
    }

}
