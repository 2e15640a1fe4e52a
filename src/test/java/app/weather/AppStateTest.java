/*
 * Exercises MainActivity's AppStateMonitor by faking the process importance through the shadow
 * ActivityManager. HostWarmUpTask and HostRefreshTask are run directly to force a check, while
 * listeners record each state change and each return to the front. Some reports arrive from
 * background work and are then posted to the main thread, so await polls and idles the main looper
 * until a condition holds. MediaStartTest's clip helper is shared here because a resumed start
 * plays media.
 */
package app.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.os.Looper;

import app.foreground.monitor.AppStateMonitor;
import app.foreground.monitor.AppStateMonitor.AppState;
import app.foreground.monitor.HostRefreshTask;
import app.foreground.monitor.HostWarmUpTask;

import java.util.ArrayList;
import java.util.List;
import java.util.TimerTask;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AppStateTest {
    /**
     * Every state change is recorded in order, and foregrounds counts foreground-listener calls.
     */
    private final List<AppState> states = new ArrayList<>();
    private int foregrounds;

    /** Makes the process list report the app in front or behind. */
    public static void setAppInFront(boolean inFront) {
        // One process, named by the application's package, with pid 1 and no package list.
        RunningAppProcessInfo info = new RunningAppProcessInfo(RuntimeEnvironment.getApplication().getPackageName(), 1, null);
        info.importance = inFront ? RunningAppProcessInfo.IMPORTANCE_FOREGROUND : RunningAppProcessInfo.IMPORTANCE_CACHED;
        // This replaces the whole process list, so only the last call's importance is reported.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ActivityManager.class)).setProcesses(List.of(info));
    }

    /** Waits for background work, running what it posts to the main thread. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        // At most 300 rounds of 10 ms, about 3 seconds. After that it returns without failing, and
        // the caller's own assertions decide the result.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private AppStateMonitor listen(ActivityController<MainActivity> start) {
        // Each setter returns the monitor, which is what allows the chain and the returned value.
        return start.get().appStateMonitor.setStateListener(states::add).setForegroundListener(() -> foregrounds++);
    }

    @Test
    public void startReportsEachChangeAndEachReturnToTheForeground() throws InterruptedException {
        setAppInFront(true);
        // The start resumes its clip with the screen, so the host's media player must know the clip.
        MediaStartTest.tellTheHostTheClip();
        ActivityController<MainActivity> start = Robolectric.buildActivity(MainActivity.class).setup();
        AppStateMonitor monitor = listen(start);
        // Put behind only after setup, so the warm-up below finds the app in back and reports
        // BACKGROUND once.
        setAppInFront(false);
        new HostWarmUpTask(monitor).run();
        assertEquals(List.of(AppState.BACKGROUND), states);
        setAppInFront(true);
        // The pause and resume come with the app in front, so a change to FOREGROUND is reported.
        // It arrives later, which is why the test awaits the foreground count.
        start.pause().resume();
        await(() -> foregrounds == 1);
        assertEquals(List.of(AppState.BACKGROUND, AppState.FOREGROUND), states);
        assertEquals(1, foregrounds);
        start.pause().stop().destroy();
    }

    @Test
    public void warmUpAtTheStartAndRefreshSetTheState() throws InterruptedException {
        setAppInFront(false);
        // Only created, not resumed, so the monitor's own warm-up at start sets BACKGROUND, which
        // the test awaits.
        ActivityController<MainActivity> start = Robolectric.buildActivity(MainActivity.class).create();
        AppStateMonitor monitor = start.get().appStateMonitor;
        await(() -> monitor.getState() == AppState.BACKGROUND);
        assertEquals(AppState.BACKGROUND, monitor.getState());
        setAppInFront(true);
        // Refresh runs synchronously here; the state is read right after with no await.
        new HostRefreshTask(monitor).run();
        assertEquals(AppState.FOREGROUND, monitor.getState());
        start.destroy();
    }

    @Test
    public void noListenerIsCalledWithoutAChangeAndWarmUpNeverSetsForeground() {
        setAppInFront(true);
        ActivityController<MainActivity> start = Robolectric.buildActivity(MainActivity.class).setup();
        AppStateMonitor monitor = listen(start);
        // Traced: refresh and warm-up in front report nothing; warm-up behind reports BACKGROUND;
        // refresh behind reports nothing; and warm-up in front again does not move back to
        // FOREGROUND. That leaves one state and no foreground call.
        new HostRefreshTask(monitor).run();
        new HostWarmUpTask(monitor).run();
        setAppInFront(false);
        new HostWarmUpTask(monitor).run();
        new HostRefreshTask(monitor).run();
        setAppInFront(true);
        new HostWarmUpTask(monitor).run();
        assertEquals(List.of(AppState.BACKGROUND), states);
        assertEquals(0, foregrounds);
        start.pause().stop().destroy();
    }

    @Test
    public void destroyStopsThePolling() throws Exception {
        ActivityController<MainActivity> start = Robolectric.buildActivity(MainActivity.class).setup();
        AppStateMonitor monitor = start.get().appStateMonitor;
        start.pause().stop().destroy();
        // Read by its private name, so renaming that field in AppStateMonitor breaks this test.
        java.lang.reflect.Field checkTask = AppStateMonitor.class.getDeclaredField("checkTask");
        checkTask.setAccessible(true);
        // cancel() answers false for a repeating task only when it was cancelled already.
        assertFalse(((TimerTask) checkTask.get(monitor)).cancel());
    }
}
