/*
 * One enum constant that returns the system wall clock in milliseconds since the epoch.
 */
package apm.wxmdzgmsapm.pbheuufp.imaging;

/** The clock that the app reads "now" from. */
public enum TimeSource {
    INSTANCE;

    public long now() {
        return System.currentTimeMillis();
    }
}
