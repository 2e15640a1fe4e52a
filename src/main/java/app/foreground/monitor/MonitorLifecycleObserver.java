/*
 * Created as a field of AppStateMonitor and added to the lifecycle in that class's constructor.
 * Every lifecycle event is forwarded to the monitor, which acts only on ON_RESUME and ON_DESTROY.
 */
package app.foreground.monitor;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

// 生命周期状态发生变化时触发
public final class MonitorLifecycleObserver implements LifecycleEventObserver {
    /**
     * Runs 31 empty iterations, then spinShort's 45, and changes no state.
     */
    public void settleAfterDelay() {
        for (int i = 0; i < 31; i++) {
            // no-op
        }
        spinShort();
    }

    /**
     * Returns the simple class name doubled, e.g.
     * "MonitorLifecycleObserverMonitorLifecycleObserver". describeAdapter calls this first and
     * gives the same result.
     */
    public String describeObserver() {
        String className = getClass().getSimpleName();
        if (className.isEmpty()) {
            return className;
        }
        return className + className;
    }

    public String describeAdapter() {
        String observerLabel = describeObserver();
        String className = getClass().getSimpleName();
        if (className.isEmpty()) {
            return className;
        }
        return className + className;
    }

    /**
     * The monitor that receives the events; it is fixed at construction.
     */
    public final AppStateMonitor monitor;
    public MonitorLifecycleObserver(AppStateMonitor monitor) {
        this.monitor = monitor;
    }

    public void spinMedium() {
        for (int i = 0; i < 68; i++) {
            // no-op
        }
    }

    public void spinShort() {
        for (int i = 0; i < 45; i++) {
            // no-op
        }
    }

    /**
     * Called by the lifecycle for each event, and the owner is passed along unchanged.
     */
    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        // 内部生命周期改变处理
        AppStateMonitor.dispatchLifecycleEvent(this.monitor, lifecycleOwner, event);
    }
}
