/*
 * Holds one day's fixed chart data and, once layout has run, the pixel positions of every row in
 * its column. layout stacks rows downward from the column top and upward from the footer bar, then
 * scales the two temperatures into the band left between the day and night icons. The scale comes
 * from the min and max passed in, so days laid out with the same pair share one scale. Until the
 * first layout the position fields are zero and bounds is null, and the fields are read directly
 * rather than through accessors.
 */
package app.weather.chart;

import android.graphics.RectF;

import apm.lwtapmv9is.ybdj.screen.ScreenUtils;

/**
 * One day of the temperature chart: its texts, icons, temperatures, winds, footer and colour, and
 * the rows that layout places in its column, top to bottom: week, date, day weather, day icon, high
 * and low temperature, night icon, night weather, day wind, night wind (bottomY) and the footer bar.
 */
public class WeatherDayItem {
    private final String weekText;
    private final String dateText;
    private final String dayWeather;
    private final String nightWeather;
    private final int dayIconRes;
    private final int nightIconRes;
    private final float highTemp;
    private final float lowTemp;
    private final String dayWind;
    private final String nightWind;
    private final String footer;
    private final int color;
    private final boolean overdue;
    private final boolean highlighted;

    /** The column; null until the first layout. */
    RectF bounds;
    /**
     * One rectangle reused by every layout call; only its coordinates change.
     */
    final RectF barRect = new RectF();
    /**
     * Screen y values in pixels, growing downward, all set by layout.
     */
    float centerX, topY, dateY, dayWeatherY, dayIconY, highTempY, lowTempY;
    float nightIconY, nightWeatherY, dayWindY, bottomY, footerY;
    /**
     * Both gaps are 14 dp after layout; barRadius is half the bar's 20 dp height.
     */
    float highTempGap, lowTempGap, barRadius;

    /**
     * overdue marks a past day, drawn faded; highlighted marks today, whose temperature dots are
     * drawn as rings on white. The icons are drawable resources; color is the footer bar's.
     */
    public WeatherDayItem(String weekText, String dateText, String dayWeather, String nightWeather,
                          int dayIconRes, int nightIconRes, float highTemp, float lowTemp,
                          String dayWind, String nightWind, String footer, int color,
                          boolean overdue, boolean highlighted) {
        this.weekText = weekText;
        this.dateText = dateText;
        this.dayWeather = dayWeather;
        this.nightWeather = nightWeather;
        this.dayIconRes = dayIconRes;
        this.nightIconRes = nightIconRes;
        this.highTemp = highTemp;
        this.lowTemp = lowTemp;
        this.dayWind = dayWind;
        this.nightWind = nightWind;
        this.footer = footer;
        this.color = color;
        this.overdue = overdue;
        this.highlighted = highlighted;
    }

    /**
     * Places every row in the column. Temperatures share one scale from min (lowest dot) to max
     * (highest dot) in the band between the icons; with min equal to max the dots sit mid-band.
     */
    public void layout(float min, float max, RectF column) {
        // The column is kept by reference, not copied, so a later change to the caller's RectF
        // also changes bounds, but the other positions are not recomputed.
        bounds = column;
        centerX = column.centerX();
        // Top stack, each row a fixed step below the previous: 16, 20, 26 and 30 dp, with the band
        // starting 40 dp under the day icon. For example, with column.top 0 and 2 px per dp: topY
        // 32, dateY 72, dayWeatherY 124, dayIconY 184, bandTop 264.
        topY = column.top + ScreenUtils.dpToPx(16);
        dateY = topY + ScreenUtils.dpToPx(20);
        dayWeatherY = dateY + ScreenUtils.dpToPx(26);
        dayIconY = dayWeatherY + ScreenUtils.dpToPx(30);
        float bandTop = dayIconY + ScreenUtils.dpToPx(40);

        int barInset = ScreenUtils.dpToPx(10);
        // The bar is 20 dp tall and inset 10 dp from the column's left, right and bottom edges.
        barRect.set(column.left + barInset, column.bottom - barInset - ScreenUtils.dpToPx(20),
                column.right - barInset, column.bottom - barInset);
        barRadius = barRect.height() / 2;
        footerY = barRect.centerY();
        // Bottom stack mirrors the top, built upward from the bar: 16, 20, 26 and 30 dp, then the
        // band ends 40 dp above the night icon.
        bottomY = barRect.top - ScreenUtils.dpToPx(16);
        dayWindY = bottomY - ScreenUtils.dpToPx(20);
        nightWeatherY = dayWindY - ScreenUtils.dpToPx(26);
        nightIconY = nightWeatherY - ScreenUtils.dpToPx(30);
        float bandBottom = nightIconY - ScreenUtils.dpToPx(40);

        highTempGap = lowTempGap = ScreenUtils.dpToPx(14);
        highTempY = tempY(highTemp, min, max, bandTop, bandBottom);
        lowTempY = tempY(lowTemp, min, max, bandTop, bandBottom);
    }

    /**
     * Linear map from [min, max] onto [bottom, top]: min lands on bottom, max on top, so a hotter
     * day sits higher. For example, min 10, max 30, top 100, bottom 300 and temp 25 give 300 -
     * 0.75 * 200 = 150. Temperatures outside the range land outside the band.
     */
    private static float tempY(float temp, float min, float max, float top, float bottom) {
        // Covers min equal to max, which would divide by zero, and an inverted range; both put the
        // dot mid-band.
        if (max <= min) {
            return (top + bottom) / 2;
        }
        return bottom - (temp - min) / (max - min) * (bottom - top);
    }

    public String weekText() {
        return weekText;
    }

    public String dateText() {
        return dateText;
    }

    public String dayWeather() {
        return dayWeather;
    }

    public String nightWeather() {
        return nightWeather;
    }

    public int dayIconRes() {
        return dayIconRes;
    }

    public int nightIconRes() {
        return nightIconRes;
    }

    public float highTemp() {
        return highTemp;
    }

    public float lowTemp() {
        return lowTemp;
    }

    public String dayWind() {
        return dayWind;
    }

    public String nightWind() {
        return nightWind;
    }

    public String footer() {
        return footer;
    }

    public int getColor() {
        return color;
    }

    public boolean isOverdue() {
        return overdue;
    }

    public boolean isHighlighted() {
        return highlighted;
    }
}
