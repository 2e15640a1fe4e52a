/*
 * Bridges an untyped three-argument callback to an activity-result handler. The arguments are cast
 * to a request code, a result code and an Intent, then passed with the runner fixed at
 * construction to the static WebTaskRunner.onActivityResult.
 */
package app.weather.feature.browser.page.callback;

import callback.TriCallback;

import android.content.Intent;

/**
 * Adapter from the three-argument TriCallback to WebTaskRunner.onActivityResult for a fixed runner.
 */
public final class IntentCallback implements TriCallback {

    /**
     * Set once in the constructor; every call goes to this same runner.
     */
    public final WebTaskRunner runner;

    public void idleThenFinish() {
        for (int i = 0; i < 65; i++) {}
        idleMedium();
    }

    public String doubleClassName() {
        doubleClassNameB();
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

    public IntentCallback(WebTaskRunner runner) {
        this.runner = runner;
    }

    public void idleMedium() {
        for (int i = 0; i < 58; i++) {}
    }

    public void idleTiny() {
        for (int i = 0; i < 5; i++) {}
    }

    public void idleLong() {
        for (int i = 0; i < 78; i++) {}
    }

    @Override
    public final void call(Object requestCode, Object resultCode, Object data) {
        // The first two arguments must be Integer and the third an Intent. Any other type throws
        // ClassCastException before the runner is reached, while a null data argument casts to a
        // null Intent.
        WebTaskRunner.onActivityResult(this.runner, (Integer) requestCode, (Integer) resultCode, (Intent) data);
    }
}
