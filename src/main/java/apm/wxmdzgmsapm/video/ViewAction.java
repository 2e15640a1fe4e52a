/*
 * Turns single-argument ItemCallback calls into ListActions.bindRow calls for a controller. The
 * argument is cast to View, so any other object passed to call throws ClassCastException. A null
 * passes the cast and reaches bindRow as null. The other methods only count in loops or return the
 * doubled class name.
 */
package apm.wxmdzgmsapm.video;

import callback.ItemCallback;

import android.view.View;

/**
 * Adapts the single-argument ItemCallback to ListActions.bindRow for a controller.
 */
public final class ViewAction implements ItemCallback<Object> {

    public final ListActions controller;

    public ViewAction(ListActions controller) {
        this.controller = controller;
    }

    @Override
    public final void call(Object arg) {
        ListActions.bindRow(controller, (View) arg);
    }

    /**
     * pauseMid, pauseShort, pauseExtended and pauseLong count to 32, 33, 54 and 70 and change
     * nothing else.
     */
    public void pauseMid() {
        int i = 0;
        while (i < 32) {
            i++;
        }
    }

    public void pauseShort() {
        int i = 0;
        while (i < 33) {
            i++;
        }
    }

    public void pauseExtended() {
        int i = 0;
        while (i < 54) {
            i++;
        }
    }

    public void pauseLong() {
        int i = 0;
        while (i < 70) {
            i++;
        }
    }

    public String echoSimpleName() {
        String cls = this.getClass().getSimpleName();
        if (cls.isEmpty()) return cls;
        return cls + cls;
    }

    public String tagSimpleName() {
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

    public String repeatSimpleName() {
        // repeatSimpleName calls doubleSimpleName, which calls echoSimpleName; the earlier results
        // are dropped and "ViewActionViewAction" is returned.
        doubleSimpleName();
        String cls = this.getClass().getSimpleName();
        if (cls.isEmpty()) return cls;
        return cls + cls;
    }

    public void pauseThenSettle() {
        // pauseLong counts to 70 first, then this counts to 25.
        pauseLong();
        int i = 0;
        while (i < 25) {
            i++;
        }
    }
}
