/*
 * Sends a click on the player's fullscreen button to VideoPresenter.dispatchFullscreen with the
 * stored presenter; VideoPresenter attaches one of these in bindPlayer. The other methods only
 * count in loops or return the class's simple name doubled.
 */
package apm.wxmdzgmsapm.video;

import android.view.View;

public final class FullscreenClickListener implements View.OnClickListener {

    public final VideoPresenter presenter;

    public FullscreenClickListener(VideoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View view) {
        // The view is passed along, but the presenter's startFullscreen never reads it.
        VideoPresenter.dispatchFullscreen(presenter, view);
    }

    public String repeatSimpleName() {
        // The result of doubleSimpleName is dropped; this returns
        // "FullscreenClickListenerFullscreenClickListener".
        doubleSimpleName();
        String cls = this.getClass().getSimpleName();
        if (cls.isEmpty()) return cls;
        return cls + cls;
    }

    public void pauseLong() {
        int i = 0;
        while (i < 52) {
            i++;
        }
    }

    public void pauseShort() {
        int i = 0;
        while (i < 25) {
            i++;
        }
    }

    public String echoSimpleName() {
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
}
