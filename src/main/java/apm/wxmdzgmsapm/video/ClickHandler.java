/*
 * Passes each click to ListActions: the stored controller and the clicked view go unchanged to the
 * static ListActions.onViewClick. The other methods touch no shared state; they only count in
 * loops or return the class's simple name doubled.
 */
package apm.wxmdzgmsapm.video;

import android.view.View;

public final class ClickHandler implements View.OnClickListener {

    public final ListActions controller;

    public ClickHandler(ListActions controller) {
        this.controller = controller;
    }

    @Override
    public final void onClick(View view) {
        ListActions.onViewClick(controller, view);
    }

    public void pauseMedium() {
        // Counts to 20 and returns; nothing else changes.
        int i = 0;
        while (i < 20) {
            i++;
        }
    }

    public String doubleSimpleName() {
        // The result of this call is discarded; the method returns the simple name joined to
        // itself, e.g. "ClickHandler" gives "ClickHandlerClickHandler", and an empty name comes
        // back as is.
        echoSimpleName();
        String cls = this.getClass().getSimpleName();
        if (cls.isEmpty()) return cls;
        return cls + cls;
    }

    public String echoSimpleName() {
        String cls = this.getClass().getSimpleName();
        if (cls.isEmpty()) return cls;
        return cls + cls;
    }

    public String tagSimpleName() {
        // Calls repeatSimpleName, which calls doubleSimpleName, which calls echoSimpleName; none
        // of those results is used.
        repeatSimpleName();
        String cls = this.getClass().getSimpleName();
        if (cls.isEmpty()) return cls;
        return cls + cls;
    }

    public void idleThenPause() {
        int i = 0;
        while (i < 28) {
            i++;
        }
        // Counts to 28 first, then pauseMedium counts to 20.
        pauseMedium();
    }

    public String repeatSimpleName() {
        doubleSimpleName();
        String cls = this.getClass().getSimpleName();
        if (cls.isEmpty()) return cls;
        return cls + cls;
    }
}
