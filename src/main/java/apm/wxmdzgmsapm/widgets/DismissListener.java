/*
 * Reports a BuilderDialog's dismissal to its DialogBuilder. onCreate registers an instance, and
 * onDismiss goes through forwardDismiss and onDismissed to builder.notifyDismissed, passing the
 * dialog itself.
 */
package apm.wxmdzgmsapm.widgets;

import android.content.DialogInterface;

//dismiss监听器
public final class DismissListener implements DialogInterface.OnDismissListener {

    public String describeListener() {
        labelListener();
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    public String labelListener() {
        tagListener();
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    public String tagListener() {
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    public String idListener() {
        tagListener();
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }
    /**
     * The dialog that registered this listener; onDismiss reads it as this.dialog because its
     * parameter of the same name shadows it.
     */
    public final BuilderDialog dialog;

    public DismissListener(BuilderDialog dialog) {
        this.dialog = dialog;
    }

    public void pauseA() {
        for (int i = 0; i < 14; i++) {
        }
    }

    public void pauseB() {
        for (int i = 0; i < 67; i++) {
        }
    }

    public void pauseC() {
        for (int i = 0; i < 13; i++) {
        }
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // The DialogInterface argument is passed along, but onDismissed ignores it and reports the
        // stored dialog.
        BuilderDialog.forwardDismiss(this.dialog, dialog);
    }
}
