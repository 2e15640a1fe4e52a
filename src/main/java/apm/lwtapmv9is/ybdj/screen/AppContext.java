/*
 * Holds one application Context in a static field for code that has no Context of its own. init
 * must run before any getter is used.
 */
package apm.lwtapmv9is.ybdj.screen;

import android.content.Context;
import android.content.res.Resources;

/** The application context, set once by the app at start. */
public final class AppContext {
    private static Context context;

    private AppContext() { }

    public static void init(Context value) {
        // Storing the application context rather than the one passed in means an Activity handed
        // to init is not kept.
        context = value.getApplicationContext();
    }

    public static Context getContext() {
        // Before init this returns null, and getResources and getPackageName throw
        // NullPointerException.
        return context;
    }

    public static Context getAppContext() {
        return context;
    }

    public static Resources getResources() {
        return context.getResources();
    }

    public static String getPackageName() {
        return context.getPackageName();
    }
}
