/*
 * Both methods receive the clicked view, so one host can serve the clicks of several views.
 */
package host;

import android.view.View;

/** What a view's click listeners hand their clicks to: its primary and its secondary click. */
public interface ClickHost {
    void onPrimaryClick(View view);

    void onSecondaryClick(View view);
}
