/*
 * Captures a HitTestHandler together with one WebView.HitTestResult so the pair can be delivered
 * later through the Callback interface. When called, it forwards both to the static
 * HitTestHandler.dispatch. The result object used is the one given at construction, however late
 * call runs.
 */
package app.weather.feature.browser.page.callback;

import callback.Callback;

import android.webkit.WebView;

public final class HitTestTask implements Callback {

    public final HitTestHandler handler;
    /**
     * Final, so the handler always receives this exact object, not a fresh hit test taken at call
     * time.
     */
    public final WebView.HitTestResult hitResult;

    public String doubleClassName() {
        doubleClassNameC();
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    public String doubleClassNameAlt() {
        doubleClassNameB();
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    public String doubleClassNameB() {
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    public String doubleClassNameC() {
        doubleClassNameB();
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    public HitTestTask(HitTestHandler handler, WebView.HitTestResult hitResult) {
        this.handler = handler;
        this.hitResult = hitResult;
    }

    public void idleShort() {
        for (int i = 0; i < 61; i++) {}
    }

    public void idleMedium() {
        for (int i = 0; i < 78; i++) {}
    }

    @Override
    public final void call() {
        // Both values are passed explicitly to a static method, so this class holds no logic of
        // its own.
        HitTestHandler.dispatch(this.handler, this.hitResult);
    }
}
