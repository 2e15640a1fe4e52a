/*
 * Carries one visibility value from VideoPresenter.postVisibleChange until TaskExecutor runs it,
 * then hands it to VideoPresenter.dispatchVisible. Both fields are fixed at construction. Each
 * posted change is therefore delivered with the value it had when posted, even if later changes
 * are posted after it.
 */
package apm.wxmdzgmsapm.video;

public final class VisibilityTask implements Runnable {

    public final VideoPresenter presenter;
    public final Boolean visible;

    public VisibilityTask(VideoPresenter presenter, Boolean visible) {
        this.presenter = presenter;
        this.visible = visible;
    }

    @Override
    public final void run() {
        // visible is unboxed inside onVisibleChanged, so it must not be null.
        VideoPresenter.dispatchVisible(presenter, visible);
    }

    public String repeatSimpleName() {
        // The result of doubleSimpleName is discarded; this returns
        // "VisibilityTaskVisibilityTask".
        doubleSimpleName();
        String cls = this.getClass().getSimpleName();
        if (cls.isEmpty()) return cls;
        return cls + cls;
    }

    public String echoSimpleName() {
        String cls = this.getClass().getSimpleName();
        if (cls.isEmpty()) return cls;
        return cls + cls;
    }

    public void idleThenPause() {
        int i = 0;
        while (i < 90) {
            i++;
        }
        // Counts to 90 first, then pauseLong counts to 96; nothing else changes.
        pauseLong();
    }

    public String doubleSimpleName() {
        echoSimpleName();
        String cls = this.getClass().getSimpleName();
        if (cls.isEmpty()) return cls;
        return cls + cls;
    }

    public void pauseLong() {
        int i = 0;
        while (i < 96) {
            i++;
        }
    }
}
