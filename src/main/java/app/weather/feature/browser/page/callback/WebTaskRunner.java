/*
 * Pairs the page's WebView with its URL and keeps at most one pending file-chooser callback.
 * Static helpers act on the runner passed in: they post a Callback to the WebView, load the URL,
 * report the title to a registry listener, deliver a chooser result and clean up. holdFileChooser,
 * onActivityResult and reset together answer each held callback at most once, with the chosen file
 * or with null.
 */
package app.weather.feature.browser.page.callback;

import callback.Callback;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import app.foreground.monitor.TaskRegistry;

/**
 * Runs the browser page's tasks on its WebView and holds what the page leaves pending: the file
 * chooser's callback until its result comes back.
 */
public final class WebTaskRunner {
    /**
     * Shared with BrowserActivity's startActivityForResult; results with any other code leave the
     * held callback alone.
     */
    public static final int FILE_CHOOSER_REQUEST = 1;

    private final WebView webView;
    private final String url;
    private ValueCallback<Uri[]> filePathCallback;

    public WebTaskRunner(WebView webView, String url) {
        this.webView = webView;
        this.url = url;
    }

    // Queues the task on the WebView; returns whether it was queued (Boolean).
    public static Object execute(WebTaskRunner runner, Callback task) {
        // post returns false if the task could not be queued; the boolean comes back boxed.
        return runner.webView.post(task::call);
    }

    // Loads the page's URL and runs the callback while the load is under way; returns the URL.
    public static Object executeWithCallback(WebTaskRunner runner, Callback callback) {
        runner.webView.loadUrl(runner.url);
        callback.call();
        return runner.url;
    }

    public static void register(TaskRegistry.RegistryListener listener) {
        TaskRegistry.register(listener);
    }

    public static void notifyListener(WebTaskRunner runner, TaskRegistry.RegistryListener listener) {
        // Reads the WebView's title at the moment of the call.
        listener.onTaskFinished(runner.webView.getTitle());
    }

    // Keeps the chooser's callback until its result comes back; one still pending is given up.
    public void holdFileChooser(ValueCallback<Uri[]> callback) {
        reset();
        filePathCallback = callback;
    }

    public static void onActivityResult(WebTaskRunner runner, Integer requestCode, Integer resultCode, Intent data) {
        if (requestCode == FILE_CHOOSER_REQUEST && runner.filePathCallback != null) {
            // A cancelled pick, missing data or data without a URI all answer null, which tells
            // the WebView nothing was chosen. Only getData is read, so one URI at most is passed
            // on.
            Uri file = resultCode == Activity.RESULT_OK && data != null ? data.getData() : null;
            runner.filePathCallback.onReceiveValue(file == null ? null : new Uri[] {file});
            // Cleared so a later reset cannot answer the same callback a second time.
            runner.filePathCallback = null;
        }
    }

    // Gives up a file chooser that never answered, so the page can open another one.
    public void reset() {
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(null);
            filePathCallback = null;
        }
    }

    public static void runCleanup(WebTaskRunner runner) {
        runner.reset();
        // reset comes first, so a pending chooser is answered before the WebView is destroyed.
        runner.webView.destroy();
    }

    public static void releaseAll() {
        // Takes no runner; it empties TaskRegistry as a whole.
        TaskRegistry.clear();
    }
}
