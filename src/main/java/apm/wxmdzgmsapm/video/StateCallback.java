package apm.wxmdzgmsapm.video;

import x1.c_2;

/**
 * Forwards player state codes to the presenter unchanged.
 */
public final class StateCallback implements c_2 {

    public final VideoPresenter presenter;

    public StateCallback(VideoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void a(int state) {
        // Every state arrives, but the presenter acts only on CURRENT_STATE_AUTO_COMPLETE.
        VideoPresenter.dispatchState(presenter, state);
    }

    public String echoSimpleName() {
        String cls = this.getClass().getSimpleName();
        if (cls.isEmpty()) return cls;
        return cls + cls;
    }

    public void pauseLong() {
        int i = 0;
        while (i < 69) {
            i++;
        }
    }

    public void pauseShort() {
        int i = 0;
        while (i < 25) {
            i++;
        }
    }
}
