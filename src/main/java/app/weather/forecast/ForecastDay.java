/*
 * Holds one forecast entry: a timestamp and phase fixed at construction, plus a sky condition,
 * attached data and drawing bounds that can change later. The skycon constructor always sets the
 * phase to WEATHER, and the phase constructor leaves the skycon null. dayLabel formats the
 * timestamp through two static formatters shared by every instance. setBounds keeps reusing one
 * RectF after its first call.
 */
package app.weather.forecast;

import android.graphics.RectF;

import apm.app.support.DateUtils;
import apm.lwtapmv9is.ybdj.screen.DebugLogger;

import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * One day of the forecast: its time, phase, sky condition, attached data and drawing bounds.
 */
public class ForecastDay {
    private final long timestamp;
    private final ForecastPhase phase;
    private Object data;
    private RectF bounds;
    private ForecastSkycon skycon;

    /**
     * Entries built from a sky condition are always WEATHER entries, so isWeather returns true for
     * them.
     */
    public ForecastDay(long timestamp, ForecastSkycon skycon) {
        this.timestamp = timestamp;
        this.skycon = skycon;
        this.phase = ForecastPhase.WEATHER;
    }

    /**
     * Leaves skycon null, so getSkycon returns null for entries built this way.
     */
    public ForecastDay(long timestamp, ForecastPhase phase) {
        this.timestamp = timestamp;
        this.phase = phase;
    }

    /**
     * Returns the day of month, or a month label on the first day, e.g. day "1" in March gives
     * "3月" and day "15" gives "15".
     */
    public String dayLabel() {
        String day = DateUtils.format(timestamp, dayFormat);
        try {
            if (Integer.parseInt(day) == 1) {
                // 每月的第一天更新标签为月为单位
                String month = DateUtils.format(timestamp, monthFormat);
                return MessageFormat.format("{0}月", month);
            }
        } catch (Exception e) {
            DebugLogger.error(e);
        }
        return day;
    }

    /**
     * Runs the echoClassName and twiceClassName chain first and ignores their results, then
     * returns the runtime class's simple name twice, e.g. "ForecastDayForecastDay"; an anonymous
     * subclass has an empty simple name, so it returns "".
     */
    public String doubledClassName() {
        echoClassName();
        String n = getClass().getSimpleName();
        if (n.isEmpty()) {
            return n;
        }
        return n + n;
    }

    public String repeatedClassName() {
        doubledClassName();
        String n = getClass().getSimpleName();
        if (n.isEmpty()) {
            return n;
        }
        return n + n;
    }

    public String twiceClassName() {
        String n = getClass().getSimpleName();
        if (n.isEmpty()) {
            return n;
        }
        return n + n;
    }

    public String echoClassName() {
        twiceClassName();
        String n = getClass().getSimpleName();
        if (n.isEmpty()) {
            return n;
        }
        return n + n;
    }

    /**
     * Null until setBounds is first called.
     */
    public RectF getBounds() {
        return bounds;
    }

    public ForecastSkycon getSkycon() {
        return skycon;
    }

    public Object getData() {
        return data;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public ForecastPhase getPhase() {
        return phase;
    }

    public int getWeekday() {
        return DateUtils.weekdayOf(timestamp, Calendar.DAY_OF_WEEK);
    }

    public boolean isWeather() {
        return phase == ForecastPhase.WEATHER;
    }

    /**
     * The first call allocates the rectangle, and later calls overwrite it in place, so a RectF
     * taken earlier from getBounds shows the new values.
     */
    public void setBounds(float left, float top, float right, float bottom) {
        if (bounds == null) {
            bounds = new RectF(left, top, right, bottom);
        } else {
            bounds.set(left, top, right, bottom);
        }
    }

    public void setData(Object data) {
        this.data = data;
    }

    /**
     * Unpadded patterns built with the default locale: "d" gives "1" to "31" and "M" gives "1" to
     * "12".
     */
    private static final SimpleDateFormat dayFormat = new SimpleDateFormat("d");
    private static final SimpleDateFormat monthFormat = new SimpleDateFormat("M");

    /**
     * Counts to 39 with an empty loop body and changes no state.
     */
    public void waitShort() {
        for (int i = 0; i < 39; i++) {
        }
    }

    public void waitBrief() {
        for (int i = 0; i < 30; i++) {
        }
    }

    public void waitLong() {
        for (int i = 0; i < 93; i++) {
        }
    }
}
