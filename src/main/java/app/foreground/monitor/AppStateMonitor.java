/*
 * Tracks whether the app process is in the foreground and notifies the registered listeners when
 * that changes. The constructor registers a MonitorLifecycleObserver on the given lifecycle and
 * starts a timer. Every 500 ms, after a 5000 ms delay, the timer checks the running processes, and
 * this check can only move the state to BACKGROUND. An ON_RESUME event queues a
 * ForegroundCheckTask, which can set either state. ON_DESTROY stops the timer. Every change goes
 * through the synchronized updateState, which queues ForegroundCallbackTask and StateCallbackTask
 * on TaskExecutor.
 */
package app.foreground.monitor;

import android.app.ActivityManager;
import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import apm.lwtapmv9is.ybdj.screen.AppContext;
import apm.lwtapmv9is.ybdj.screen.DebugLogger;
import apm.lwtapmv9is.ybdj.screen.TaskExecutor;

import java.text.MessageFormat;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

// 应用状态监听器:
// - 监测整个应用的前后台状态变化
// - 内部监听生命周期变化,通过检查手机当前正在运行的应用程序确定App是否处于后台状态
// - 前台状态回调: 回调方法每次应用由后台转换为前台都会被触发
// - 状态变化监听: 回调方法每次应用状态发生变化都会被触发
public class AppStateMonitor {
    /**
     * Tag passed to DebugLogger for each accepted state change.
     */
    private static final String stateChangeTag = "App状态变化";
    // App 当前的状态, 默认为前台活跃状态
    private AppState state = AppState.FOREGROUND;
    // 前台状态监听器, 可以自定义外发设置, 默认无
    private ForegroundListener foregroundListener;
    // 状态变化监听器, 可以自定义外发设置, 默认无
    private StateListener stateListener;
    // 内部状态检测定时器
    private final Timer timer = new Timer();
    // 内部检测状态任务
    private final TimerTask checkTask = new TimerTask() {
        // Runs on the Timer's own thread. Because it reports only BACKGROUND, the state returns to
        // FOREGROUND only through refreshState.
        @Override
        public void run() {
            // 如果内部检测到当前App处于后台, 就更新状态为后台
            if (!checkForeground(AppStateMonitor.this)) {
                // The update is serialized with lifecycle-driven refreshes by the monitor's lock
                // inside updateState.
                dispatchStateUpdate(AppStateMonitor.this, AppState.BACKGROUND);
            }
        }
    };
    // 生命周期状态发生变化时触发
    private final LifecycleEventObserver lifecycleObserver = new MonitorLifecycleObserver(this);
    // 1. 构造
    public AppStateMonitor(Lifecycle lifecycle) {
        // 监听生命周期
        if (lifecycle != null){
            // With a null lifecycle, no event ever reaches onLifecycleEvent. In that case nothing
            // in this class cancels the timer, and only dispatchRefresh callers can restore
            // FOREGROUND.
            lifecycle.addObserver(lifecycleObserver);
        }
        // 开启定时检测任务
        timer.schedule(checkTask, 5000, 500);
    }
    // 检测当前前后台
    public static boolean checkForeground(AppStateMonitor monitor) {
        // Static bridge that lets the anonymous timer task reach the private check.
        return monitor.isAppForeground();
    }
    // 更新状态
    public static void dispatchStateUpdate(AppStateMonitor monitor, AppState appState) {
        // Static bridge from the timer task to the private, locked updateState.
        monitor.updateState(appState);
    }
    // 2. 检测当前前后台
    private boolean isAppForeground(){
        // 获取 ActivityManager
        final ActivityManager activityManager = (ActivityManager) AppContext.getContext().getSystemService(Context.ACTIVITY_SERVICE);
        // Each entry carries a process name and an importance level, and both are tested below.
        final List<ActivityManager.RunningAppProcessInfo> runningAppProcessInfoList = activityManager.getRunningAppProcesses();
        if (runningAppProcessInfoList == null){
            // A null process list is read as background, so the timer would then report
            // BACKGROUND.
            return false;
        }
        // 获取当前应用程序的packageName
        final String packageName = AppContext.getContext().getPackageName();
        // 遍历检测
        for (ActivityManager.RunningAppProcessInfo appProcessInfo : runningAppProcessInfoList) {
            // A match needs the process name to equal the package name and the importance to be
            // exactly IMPORTANCE_FOREGROUND. A matching process with a lower importance, such as
            // IMPORTANCE_VISIBLE, does not count.
            if (appProcessInfo.processName.equals(packageName) && appProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        // No matching process was found, so the app is treated as background.
        return false;
    }
    // 3. 获取-应用状态
    public AppState getState() {
        return state;
    }
    // 设置-状态变化监听器
    public AppStateMonitor setStateListener(StateListener stateListener) {
        this.stateListener = stateListener;
        // Returning this allows chaining, e.g.
        // monitor.setStateListener(a).setForegroundListener(b). The listener is read later, when a
        // queued task runs.
        return this;
    }
    // 设置-前台状态监听器
    public AppStateMonitor setForegroundListener(ForegroundListener foregroundListener) {
        this.foregroundListener = foregroundListener;
        return this;
    }
    // 4. 更新状态
    private synchronized void updateState(AppState appState){
        synchronized (this) {
            // Null input and repeats are dropped. For example, the timer reporting BACKGROUND
            // every 500 ms fires the listeners once, on the first change from FOREGROUND.
            if (appState != null && state != appState) {
                state = appState;
                // MessageFormat fills {0} with the enum name, e.g. "当前状态:BACKGROUND".
                DebugLogger.log(stateChangeTag, MessageFormat.format("当前状态:{0}", appState));
                // 前台
                if (foregroundListener != null && appState == AppState.FOREGROUND) {
                    // 执行分发前台处理任务
                    TaskExecutor.dispatch(new ForegroundCallbackTask(this));
                }
                // 执行状态变化监听任务
                if (stateListener != null) {
                    // Dispatched after the foreground task on a switch to FOREGROUND. The task
                    // reads the state when it runs, so if the state changes again first, the
                    // listener sees the newer value.
                    TaskExecutor.dispatch(new StateCallbackTask(this));
                }
            }
        }
    }
    // 5.生命周期处理
    private void onLifecycleEvent(LifecycleOwner lifecycleOwner, Lifecycle.Event event){
        // Only ON_RESUME and ON_DESTROY are handled; every other event is ignored.
        if (event == Lifecycle.Event.ON_RESUME) {
            // 回到前台
            TaskExecutor.execute(new ForegroundCheckTask(this));
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            // Once cancelled, a Timer accepts no new tasks, so periodic checks cannot resume on
            // this instance.
            checkTask.cancel();
            timer.cancel();
        }
    }
    // 6. 执行前台监听回调
    private void notifyForeground(){
        // Dereferences the listener as it stands now; the null check happens only in updateState,
        // when the task is queued.
        foregroundListener.onForeground();
    }
    // 7. 执行状态变化监听器
    private void notifyStateChanged(){
        // Passes the state as read at this moment, not the value that caused the dispatch.
        stateListener.onStateChanged(getState());
    }

    // App 状态
    public enum AppState{
        /**
         * This is the initial value, so a first check that confirms foreground triggers no
         * callbacks.
         */
        FOREGROUND, // 前台
        /**
         * The timer check and a refresh that finds no foreground process both produce this value.
         */
        BACKGROUND, // 后台
    }
    // 前台状态回调接口
    @FunctionalInterface
    public interface ForegroundListener {
        /**
         * Called with no arguments, through ForegroundCallbackTask, after each change to
         * FOREGROUND.
         */
        void onForeground();
    }
    // 状态变化监听接口
    @FunctionalInterface
    public interface StateListener {
        /**
         * Receives the state read when StateCallbackTask runs.
         */
        void onStateChanged(AppState appState);
    }
    // 校验状态
    public interface StatePredicate {
        /**
         * Returns a yes/no result for one AppState value.
         */
        boolean test(AppState appState);
    }
    // 执行分发生命状态
    public static void dispatchLifecycleEvent(AppStateMonitor monitor, LifecycleOwner lifecycleOwner, Lifecycle.Event event){
        // Static bridge that lets MonitorLifecycleObserver reach the private handler.
        monitor.onLifecycleEvent(lifecycleOwner, event);
    }
    // 按当前检测结果刷新状态
    private void refreshState() {
        // Unlike the timer check, this can set FOREGROUND as well as BACKGROUND.
        updateState(isAppForeground() ? AppState.FOREGROUND : AppState.BACKGROUND);
    }
    // 执行刷新
    public static void dispatchRefresh(AppStateMonitor monitor){
        // Entry point for ForegroundCheckTask and HostRefreshTask.
        monitor.refreshState();
    }
    // Warm-up: the timer's check at once, without its 5-second delay; it can only set BACKGROUND.
    public static void dispatchWarmUp(AppStateMonitor monitor) {
        // Runs on the caller's thread. TimerTask.cancel stops only the scheduling, so this still
        // runs after ON_DESTROY.
        monitor.checkTask.run();
    }
    // 执行前台状态分发
    public static void dispatchForeground(AppStateMonitor monitor){
        // Entry point used by ForegroundCallbackTask.run.
        monitor.notifyForeground();
    }
    // 执行状态变化分发
    public static void dispatchStateChange(AppStateMonitor monitor) {
        // Entry point used by StateCallbackTask.run.
        monitor.notifyStateChanged();
    }

    /**
     * Returns the simple class name written twice, e.g. "AppStateMonitorAppStateMonitor". An empty
     * name, as an anonymous subclass has, is returned unchanged.
     */
    public String getTagName() {
        String className = getClass().getSimpleName();
        if (className.isEmpty()) {
            return className;
        }
        return className + className;
    }

    /**
     * Result is built the same way as getTagName: the simple name doubled, or empty.
     */
    public String getDisplayName() {
        String tagName = getTagName();
        String className = getClass().getSimpleName();
        if (className.isEmpty()) {
            return className;
        }
        return className + className;
    }

    /**
     * Same result as getDisplayName.
     */
    public String getClassLabel() {
        String tagName = getTagName();
        String className = getClass().getSimpleName();
        if (className.isEmpty()) {
            return className;
        }
        return className + className;
    }

    /**
     * Counts through 45 empty iterations and touches no field; delayMedium and delayLong do the
     * same with 74 and 93.
     */
    public void delayShort() {
        for (int i = 0; i < 45; i++) {
            // no-op
        }
    }

    public void delayMedium() {
        for (int i = 0; i < 74; i++) {
            // no-op
        }
    }

    public void delayLong() {
        for (int i = 0; i < 93; i++) {
            // no-op
        }
    }
}
