/*
 * Names the three phases a forecast entry can be in, and ForecastDay reports WEATHER for
 * skycon-built entries. The name methods call one another in a chain and return the enum's simple
 * name twice.
 */
package app.weather.forecast;

public enum ForecastPhase {
    BEFORE, WEATHER, LATER;

    /**
     * Runs idleShort's 40-step loop first, then its own 46-step loop.
     */
    public void idleLong() {
        idleShort();
        for (int i = 0; i < 46; i++) {
        }
    }

    public void idleShort() {
        for (int i = 0; i < 40; i++) {
        }
    }

    public String doubledTypeName() {
        echoTypeName();
        String n = getClass().getSimpleName();
        if (n.isEmpty()) {
            return n;
        }
        return n + n;
    }

    public String repeatedTypeName() {
        String n = getClass().getSimpleName();
        if (n.isEmpty()) {
            return n;
        }
        return n + n;
    }

    public String twiceTypeName() {
        doubledTypeName();
        String n = getClass().getSimpleName();
        if (n.isEmpty()) {
            return n;
        }
        return n + n;
    }

    public String echoTypeName() {
        repeatedTypeName();
        String n = getClass().getSimpleName();
        if (n.isEmpty()) {
            return n;
        }
        return n + n;
    }

    /**
     * Calls twiceTypeName, which leads on through doubled, echo and repeated. None of the
     * constants has a body, so it returns "ForecastPhaseForecastPhase".
     */
    public String cloneTypeName() {
        twiceTypeName();
        String n = getClass().getSimpleName();
        if (n.isEmpty()) {
            return n;
        }
        return n + n;
    }
}
