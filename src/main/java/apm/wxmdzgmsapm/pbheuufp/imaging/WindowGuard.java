/*
 * Walks a context's wrapper chain down to an Activity and reports whether that Activity is neither
 * finishing nor destroyed. A context with no Activity underneath counts as valid when it is not
 * null.
 */
package apm.wxmdzgmsapm.pbheuufp.imaging;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

/** Tells whether a window can still be shown or dismissed on a context. */
public final class WindowGuard {
    private WindowGuard() { }

    public static boolean isContextValid(Context context) {
        // Stops at the first Activity or at a context that is not a ContextWrapper; a null base
        // context also ends the walk and gives false.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return context != null;
    }
}
