/*
 * Receiver of WebView hit-test results; dispatch only forwards the result to the given handler's
 * onHitTest.
 */
package app.weather.feature.browser.page.callback;

import android.webkit.WebView;

/** What a page does with a WebView hit test that it dispatches. */
public interface HitTestHandler {
    void onHitTest(WebView.HitTestResult hitResult);

    static void dispatch(HitTestHandler handler, WebView.HitTestResult hitResult) {
        handler.onHitTest(hitResult);
    }
}
