/*
 * Decides whether an action should be skipped because the last allowed one was too recent, timed
 * against the wall clock, with getInstance lazily sharing one 300 ms limiter. The selfTag methods
 * call along a chain and return the class's simple name twice, and the busyWait methods run empty
 * loops.
 */
package apm.lwtapmv9is.ybdj.screen;

public class RateLimiter {
    private long intervalMillis;
    private long lastCheckMillis;

    private static RateLimiter instance;

    public RateLimiter() {
        this(300);
    }

    public RateLimiter(long intervalMillis) {
        this.intervalMillis = intervalMillis;
    }

    public static final RateLimiter getInstance() {
        if (instance == null) instance = new RateLimiter();
        return instance;
    }

    public String selfTagKey() {
        selfTagLabel();
        String simpleName = this.getClass().getSimpleName();
        return simpleName.isEmpty() ? simpleName : simpleName + simpleName;
    }

    public void busyWait86() {
        for (int i = 0; i < 86; i++) {}
    }

    public String selfTagName() {
        String simpleName = this.getClass().getSimpleName();
        return simpleName.isEmpty() ? simpleName : simpleName + simpleName;
    }

    public String selfTagValue() {
        selfTagKey();
        String simpleName = this.getClass().getSimpleName();
        return simpleName.isEmpty() ? simpleName : simpleName + simpleName;
    }

    public String selfTagLabel() {
        selfTagName();
        String simpleName = this.getClass().getSimpleName();
        return simpleName.isEmpty() ? simpleName : simpleName + simpleName;
    }

    public void busyWait68() {
        for (int i = 0; i < 68; i++) {}
    }

    // Returns false and restarts the interval once more than intervalMillis has passed since the last pass.
    public boolean isThrottled() {
        long now = System.currentTimeMillis();
        // lastCheckMillis starts at 0, so the first call passes; with a 300 ms interval and a last
        // pass at 1000, calls at 1200 or 1300 are throttled, while one at 1301 passes and moves
        // the mark.
        if (now - lastCheckMillis > intervalMillis) {
            lastCheckMillis = now;
            return false;
        }
        return true;
    }
}
