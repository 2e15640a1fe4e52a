/*
 * Writes debug and error lines to the Android log, under the fixed tag "Weather" unless the caller
 * gives a tag.
 */
package apm.lwtapmv9is.ybdj.screen;

import android.util.Log;

/** Debug log of the app, on android.util.Log. */
public final class DebugLogger {
    private static final String TAG = "Weather";

    private DebugLogger() { }

    public static void log(String message) {
        Log.d(TAG, message);
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }

    public static void error(Throwable throwable) {
        // String.valueOf turns a null message into the text "null", so a throwable without a
        // message is still logged with its stack trace.
        Log.e(TAG, String.valueOf(throwable.getMessage()), throwable);
    }

    public static void error(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }

    public static void logException(Throwable throwable) {
        // Same as error(throwable).
        error(throwable);
    }
}
