/*
 * Static entry points for running work. Main-thread work goes through one Handler on the main
 * looper; background work goes to a shared cached thread pool, which starts threads as needed and
 * reuses idle ones.
 */
package apm.lwtapmv9is.ybdj.screen;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs tasks on the main thread (post, dispatch) or on a background thread (execute). */
public final class TaskExecutor {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final ExecutorService BACKGROUND = Executors.newCachedThreadPool();

    private TaskExecutor() { }

    public static void post(Runnable task) {
        MAIN.post(task);
    }

    /** Runs the task now when already on the main thread, else posts it there. */
    public static void dispatch(Runnable task) {
        // On the main thread the task finishes before dispatch returns. post, by contrast, always
        // queues the task, even when called there.
        if (Looper.myLooper() == Looper.getMainLooper()) task.run();
        else MAIN.post(task);
    }

    public static void execute(Runnable task) {
        // Background tasks can run at the same time on several threads, in no fixed order.
        BACKGROUND.execute(task);
    }
}
