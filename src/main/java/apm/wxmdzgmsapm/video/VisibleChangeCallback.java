/*
 * Casts the single callback argument to Boolean and passes it, with the stored presenter, to
 * VideoPresenter.dispatchVisibleChange, which posts a VisibilityTask. VideoPresenter registers one
 * of these on its WidgetView only when that view is non-null. The other methods only count in
 * loops or double the class name.
 */
package apm.wxmdzgmsapm.video;

import callback.ItemCallback;

/**
 * Receives visibility changes from the WidgetView and hands them to the presenter. The presenter
 * posts them instead of acting directly.
 */
public final class VisibleChangeCallback implements ItemCallback<Object> {

    public final VideoPresenter presenter;

    public VisibleChangeCallback(VideoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void call(Object arg) {
        // A non-Boolean argument fails the cast with ClassCastException. A null passes here and
        // fails later, when the presenter unboxes it.
        VideoPresenter.dispatchVisibleChange(presenter, (Boolean) arg);
    }

    public String repeatSimpleName() {
        // Goes through doubleSimpleName and echoSimpleName, drops their results and returns
        // "VisibleChangeCallbackVisibleChangeCallback".
        doubleSimpleName();
        String cls = this.getClass().getSimpleName();
        if (cls.isEmpty()) return cls;
        return cls + cls;
    }

    public void pauseLong() {
        int i = 0;
        while (i < 87) {
            i++;
        }
    }

    public void pauseShort() {
        int i = 0;
        while (i < 71) {
            i++;
        }
    }

    public void pauseThenSettle() {
        // settleThenPause counts to 79 and then runs pauseLong to 87; after that, this method
        // counts to 18.
        settleThenPause();
        int i = 0;
        while (i < 18) {
            i++;
        }
    }

    public String echoSimpleName() {
        String cls = this.getClass().getSimpleName();
        if (cls.isEmpty()) return cls;
        return cls + cls;
    }

    public void settleThenPause() {
        int i = 0;
        while (i < 79) {
            i++;
        }
        pauseLong();
    }

    public String doubleSimpleName() {
        echoSimpleName();
        String cls = this.getClass().getSimpleName();
        if (cls.isEmpty()) return cls;
        return cls + cls;
    }

    public void pauseMid() {
        int i = 0;
        while (i < 55) {
            i++;
        }
    }
}
