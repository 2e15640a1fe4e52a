/*
 * A package-private helper; the message is built with MessageFormat before DebugLogger.log is
 * reached.
 */
package apm.wxmdzgmsapm.video;

import java.text.MessageFormat;

import apm.lwtapmv9is.ybdj.screen.DebugLogger;

/** The video log: a MessageFormat pattern with its arguments, on the debug log. */
final class VideoLog {
    private static final String TAG = "Video";

    private VideoLog() { }

    static void info(String pattern, Object... args) {
        // A number argument gets locale grouping, so 1234 may read 1,234, and a single quote in
        // the pattern must be doubled to print.
        DebugLogger.log(TAG, MessageFormat.format(pattern, args));
    }
}
