/*
 * Turns a click on one item into a call on a BaseDialog. Each instance fixes the dialog and the
 * item's position, and onClick passes both, together with the clicked view, to
 * BaseDialog.forwardItemClick.
 */
package apm.wxmdzgmsapm.widgets;

import android.view.View;

//item点击监听器
public final class ItemClickListener implements View.OnClickListener{

    public void idleBriefly() {
        for (int i = 0; i < 6; i++) {
        }
        pollForever();
    }

    public void pollForever() {
        for (int i = 0; i < 51; i++) {
        }
    }

    public String describeClass() {
        sealClass();
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    public String labelClass() {
        tagClass();
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    /**
     * Calls describeClass, which calls sealClass. Nothing in that chain calls back into labelClass
     * or tagClass, so the calls end, and each returns the simple class name twice.
     */
    public String tagClass() {
        describeClass();
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    public String sealClass() {
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }
    public final BaseDialog actions;
    /**
     * Fixed at construction and reported on every click, whatever the clicked view shows later.
     */
    public final int position;

    public ItemClickListener(BaseDialog actions, int position) {
        this.actions = actions;
        this.position = position;
    }

    public void waitLong() {
        for (int i = 0; i < 92; i++) {
        }
    }

    public void waitShort() {
        for (int i = 0; i < 48; i++) {
        }
    }

    @Override
    public final void onClick(View v) {
        BaseDialog.forwardItemClick(actions, position, v);
    }
}
