/*
 * Adapts BaseQuickAdapter's item-click callback to ListActions: the adapter, the clicked view and
 * the position go unchanged to the static ListActions.onItemClick, together with the stored
 * controller. The other methods only count in loops or return the simple class name doubled, and
 * some call one another along the way.
 */
package apm.wxmdzgmsapm.video;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.chad.library.adapter.base.listener.OnItemClickListener;

public final class ListItemClickListener implements OnItemClickListener {

    public final ListActions controller;

    public ListItemClickListener(ListActions controller) {
        this.controller = controller;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Position is passed as the adapter reports it, with no bounds check here.
        ListActions.onItemClick(controller, adapter, view, position);
    }

    public void pauseLong() {
        int i = 0;
        while (i < 36) {
            i++;
        }
    }

    public void pauseShort() {
        int i = 0;
        while (i < 6) {
            i++;
        }
    }

    /**
     * Counts to 31, then runs pauseLong, which counts to 36.
     */
    public void settleThenPause() {
        int i = 0;
        while (i < 31) {
            i++;
        }
        pauseLong();
    }

    public String echoSimpleName() {
        String cls = this.getClass().getSimpleName();
        if (cls.isEmpty()) return cls;
        return cls + cls;
    }

    public String repeatSimpleName() {
        echoSimpleName();
        String cls = this.getClass().getSimpleName();
        if (cls.isEmpty()) return cls;
        return cls + cls;
    }

    public String doubleSimpleName() {
        echoSimpleName();
        String cls = this.getClass().getSimpleName();
        if (cls.isEmpty()) return cls;
        return cls + cls;
    }

    public String tagSimpleName() {
        // Calls doubleSimpleName, which calls echoSimpleName, and drops both results; the method
        // returns "ListItemClickListenerListItemClickListener".
        doubleSimpleName();
        String cls = this.getClass().getSimpleName();
        if (cls.isEmpty()) return cls;
        return cls + cls;
    }
}
