/*
 * Activity that loads one URL into a WebView and routes its events through small handler objects
 * from the callback package. onCreate builds a WebTaskRunner from the intent's URL. Clicks return
 * through the ItemHost methods, long-pressed images through onHitTest, and a title through
 * onTaskFinished into the back item. File-chooser callbacks are held by the runner until
 * onActivityResult. The static appStateMonitor has to be set before the page starts for the
 * foreground listener and the resume refresh to run.
 */
package app.weather.feature.browser.page;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import app.foreground.monitor.AppStateMonitor;
import app.foreground.monitor.HostRefreshTask;
import app.foreground.monitor.TaskRegistry;
import app.weather.R;
import app.weather.feature.browser.page.callback.CleanupCallable;
import app.weather.feature.browser.page.callback.CleanupRunnable;
import app.weather.feature.browser.page.callback.HitTestHandler;
import app.weather.feature.browser.page.callback.HitTestTask;
import app.weather.feature.browser.page.callback.IntentCallback;
import app.weather.feature.browser.page.callback.ItemHost;
import app.weather.feature.browser.page.callback.ListenerCallable;
import app.weather.feature.browser.page.callback.OwnerClickHandler;
import app.weather.feature.browser.page.callback.PageLoadInvoker;
import app.weather.feature.browser.page.callback.ResultListenerImpl;
import app.weather.feature.browser.page.callback.RetryClickHandler;
import app.weather.feature.browser.page.callback.ValueCallbackTask;
import app.weather.feature.browser.page.callback.WebTaskInvoker;
import app.weather.feature.browser.page.callback.WebTaskRunner;

import apm.lwtapmv9is.ybdj.screen.TaskExecutor;

/**
 * The browser page: shows the URL its caller gives in a WebView, with a back item that shows the
 * page's title and a retry button when the page could not be loaded.
 */
public class BrowserActivity extends Activity implements ItemHost, HitTestHandler, TaskRegistry.RegistryListener {
    /**
     * Intent extra key written by start and read in onCreate.
     */
    public static final String EXTRA_URL = "url";
    // The app's state monitor, handed over by the start; none when the page was restored alone.
    static AppStateMonitor appStateMonitor;

    private WebView webView;
    private View errorView;
    private TextView titleView;
    private WebTaskRunner runner;

    public static void setAppStateMonitor(AppStateMonitor monitor) {
        appStateMonitor = monitor;
    }

    /**
     * Adds no FLAG_ACTIVITY_NEW_TASK, so the context passed should be an Activity.
     */
    public static void start(Context context, String url) {
        context.startActivity(new Intent(context, BrowserActivity.class).putExtra(EXTRA_URL, url));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browser);
        webView = findViewById(R.id.browser_web_view);
        errorView = findViewById(R.id.browser_error);
        titleView = findViewById(R.id.browser_back);
        // A missing extra gives the runner a null URL.
        runner = new WebTaskRunner(webView, getIntent().getStringExtra(EXTRA_URL));
        titleView.setOnClickListener(new OwnerClickHandler(this));
        findViewById(R.id.browser_retry).setOnClickListener(new RetryClickHandler(this));
        webView.setWebViewClient(new WebViewClient() {
            // Called for main-frame errors on every API level.
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Only shows the error view; onItemClick and onRetryClick are what hide it again.
                errorView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Runs on every finished page, reloads and back steps included, with a
                // ValueCallbackTask bound to this page's runner.
                TaskRegistry.forEach(new ValueCallbackTask(runner));
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback, FileChooserParams params) {
                // The runner answers any earlier pending callback with null, then holds this one
                // for onActivityResult.
                runner.holdFileChooser(callback);
                startActivityForResult(params.createIntent(), WebTaskRunner.FILE_CHOOSER_REQUEST);
                // Returning true tells the WebView this callback will be answered.
                return true;
            }
        });
        webView.setOnLongClickListener(view -> {
            WebView.HitTestResult hitResult = webView.getHitTestResult();
            int type = hitResult.getType();
            // The && short-circuits, so the invoker and HitTestTask are built only for image hits;
            // the Boolean result decides whether the long press is consumed.
            return (type == WebView.HitTestResult.IMAGE_TYPE || type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE)
                    && (Boolean) new WebTaskInvoker(runner, new HitTestTask(this, hitResult)).invoke();
        });
        // Without a monitor the page still loads but sets no foreground listener.
        if (appStateMonitor != null) {
            appStateMonitor.setForegroundListener(new ResultListenerImpl(runner));
        }
        // Starts the load: executeWithCallback loads the runner's URL and then calls
        // ListenerCallable.
        new PageLoadInvoker(runner, new ListenerCallable(this)).invoke();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The start is not resumed under this page, so the page has the app's state checked.
        if (appStateMonitor != null) {
            TaskExecutor.execute(new HostRefreshTask(appStateMonitor));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is handed to IntentCallback with the runner; the runner's own handling acts
        // only on FILE_CHOOSER_REQUEST.
        new IntentCallback(runner).call(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Runs before super.onDestroy, while the views still exist.
        CleanupCallable.INSTANCE.call();
        // Posted, so the WebView is destroyed after it has left the window.
        TaskExecutor.post(new CleanupRunnable(runner));
        super.onDestroy();
    }

    // The back item: back in the page's history, else out of the page.
    @Override
    public void onItemClick(View item) {
        if (webView.canGoBack()) {
            // The page gone back to shows again; it brings the error back if it fails too.
            errorView.setVisibility(View.GONE);
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void onRetryClick(View retry) {
        // Hiding the error first means a failed reload shows it again through onReceivedError.
        errorView.setVisibility(View.GONE);
        webView.reload();
    }

    // A long press on an image opens the image in the page.
    @Override
    public void onHitTest(WebView.HitTestResult hitResult) {
        // For the image hit types let through in onCreate, getExtra holds the image URL, so the
        // image replaces the page in this WebView and the back item can return to the page.
        webView.loadUrl(hitResult.getExtra());
    }

    @Override
    public void onTaskFinished(String title) {
        // browser_back is a format string that receives the title as its argument.
        titleView.setText(getString(R.string.browser_back, title));
    }
}
