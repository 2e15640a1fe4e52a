/*
 * Tests BrowserActivity under Robolectric. Setup marks the app as in front, starts MainActivity
 * with a URL extra, clicks its open button, stops it, and builds the page from the intent that
 * click started. Tests then call the WebView shadow's web and chrome clients directly to fake
 * errors, finished pages, hit tests and file chooser requests, and read back what the page did.
 */
package app.weather.feature.browser.page;

import static app.weather.AppStateTest.await;
import static app.weather.AppStateTest.setAppInFront;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import app.foreground.monitor.AppStateMonitor.AppState;
import app.foreground.monitor.HostWarmUpTask;
import app.foreground.monitor.TaskRegistry;
import app.weather.MainActivity;
import app.weather.R;
import app.weather.feature.browser.page.callback.ListenerCallable;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class BrowserActivityTest {
    private static final String URL = "https://example.com/";
    private ActivityController<MainActivity> start;
    private ActivityController<BrowserActivity> page;
    private WebView webView;
    /**
     * Every value the chooser callback gets, in order; a null entry means the page gave the
     * chooser up.
     */
    private final List<Uri[]> chosen = new ArrayList<>();

    @Before
    public void openThePageFromTheStart() {
        setAppInFront(true);
        start = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra(BrowserActivity.EXTRA_URL, URL)).setup();
        start.get().findViewById(R.id.browser_open).performClick();
        Intent opened = shadowOf(start.get()).getNextStartedActivity();
        start.pause().stop();
        page = Robolectric.buildActivity(BrowserActivity.class, opened).setup();
        webView = page.get().findViewById(R.id.browser_web_view);
    }

    @After
    public void close() {
        // Skipped when the test has already destroyed the page, as the cleanup test does.
        if (!page.get().isDestroyed()) page.pause().stop().destroy();
        start.destroy();
    }

    private ShadowWebView web() {
        return shadowOf(webView);
    }

    private void chooseFile() {
        // Invokes the page's chrome client as the WebView would, with chosen::add as the callback
        // and parameters whose createIntent gives an ACTION_GET_CONTENT intent.
        web().getWebChromeClient().onShowFileChooser(webView, chosen::add, new WebChromeClient.FileChooserParams() {
            public int getMode() { return MODE_OPEN; }
            public String[] getAcceptTypes() { return new String[0]; }
            public boolean isCaptureEnabled() { return false; }
            public CharSequence getTitle() { return null; }
            public String getFilenameHint() { return null; }
            public Intent createIntent() { return new Intent(Intent.ACTION_GET_CONTENT); }
        });
    }

    @Test
    public void loadsTheUrlItsCallerGave() {
        assertEquals(URL, web().getLastLoadedUrl());
    }

    @Test
    public void longPressOnAnImageOpensItAndOtherPressesAreLeftToTheWebView() {
        web().setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.SRC_ANCHOR_TYPE, URL + "link"));
        View.OnLongClickListener longPress = shadowOf(webView).getOnLongClickListener();
        // A long press on a link returns false, so the WebView handles it; on an image it returns
        // true and, once the main looper runs posted work, the image's URL is loaded.
        assertFalse(longPress.onLongClick(webView));
        web().setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.IMAGE_TYPE, URL + "a.png"));
        assertTrue(longPress.onLongClick(webView));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(URL + "a.png", web().getLastLoadedUrl());
    }

    @Test
    public void retryOnAnErrorReloads() {
        View error = page.get().findViewById(R.id.browser_error);
        // -2 is WebViewClient.ERROR_HOST_LOOKUP; the failure must show the error view, and retry
        // must reload exactly once and hide it.
        web().getWebViewClient().onReceivedError(webView, -2, "host lookup", URL);
        assertEquals(View.VISIBLE, error.getVisibility());
        page.get().findViewById(R.id.browser_retry).performClick();
        assertEquals(1, web().getReloadInvocations());
        assertEquals(View.GONE, error.getVisibility());
    }

    @Test
    public void backItemGoesBackThenLeavesThePage() {
        View back = page.get().findViewById(R.id.browser_back);
        View error = page.get().findViewById(R.id.browser_error);
        web().getWebViewClient().onReceivedError(webView, -2, "host lookup", URL);
        // With history, back goes back once in the WebView, hides the error and keeps the page
        // open; without history the same item finishes the activity.
        web().setCanGoBack(true);
        back.performClick();
        assertEquals(1, web().getGoBackInvocations());
        assertEquals(View.GONE, error.getVisibility());
        assertFalse(page.get().isFinishing());
        web().setCanGoBack(false);
        back.performClick();
        assertTrue(page.get().isFinishing());
    }

    @Test
    public void fileChooserResultComesBackThroughOnActivityResult() {
        chooseFile();
        ShadowActivity.IntentForResult request = shadowOf(page.get()).getNextStartedActivityForResult();
        Uri file = Uri.parse("content://files/1");
        // Answers the recorded request with RESULT_OK and a data URI; onActivityResult must hand
        // that URI to the callback as a one-element array.
        shadowOf(page.get()).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(file));
        assertEquals(1, chosen.size());
        assertArrayEquals(new Uri[] {file}, chosen.get(0));
    }

    @Test
    public void registeredListenersHearTheFinishedPage() {
        List<String> titles = new ArrayList<>();
        // Calling the callable registers titles::add; it must hear the title exactly once when the
        // page finishes, and the back item's label is formatted from that title.
        new ListenerCallable(titles::add).call();
        web().getWebViewClient().onPageFinished(webView, URL);
        assertEquals(List.of(webView.getTitle()), titles);
        assertEquals(page.get().getString(R.string.browser_back, webView.getTitle()),
                ((TextView) page.get().findViewById(R.id.browser_back)).getText().toString());
    }

    @Test
    public void returningToTheForegroundGivesUpAChooserThatNeverAnswered() throws InterruptedException {
        chooseFile();
        setAppInFront(false);
        // The warm-up task, run while the app is not in front, moves the shared monitor to
        // BACKGROUND; after the app returns and the page pauses and resumes, the waiting chooser
        // must receive null.
        new HostWarmUpTask(BrowserActivity.appStateMonitor).run();
        assertEquals(AppState.BACKGROUND, BrowserActivity.appStateMonitor.getState());
        setAppInFront(true);
        page.pause().resume();
        // Waited for rather than checked at once, as the null answer need not arrive during resume
        // itself.
        await(() -> !chosen.isEmpty());
        assertEquals(1, chosen.size());
        assertNull(chosen.get(0));
    }

    @Test
    public void cleanupReleasesWhatThePageHolds() {
        chooseFile();
        page.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(web().wasDestroyCalled());
        assertEquals(1, chosen.size());
        assertNull(chosen.get(0));
        // No task may be left registered after destroy; any remaining entry fails the test with
        // its string form.
        TaskRegistry.forEach(listener -> { throw new AssertionError("still registered: " + listener); });
    }
}
