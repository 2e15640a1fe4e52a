/*
 * Answers hour-level questions about epoch-millisecond timestamps, reads single calendar fields
 * and formats dates. Each method builds a fresh Calendar from Calendar.getInstance(), so fields
 * are read in the device's default time zone. isSameHourAsNow takes the current time from
 * TimeSource.INSTANCE rather than reading the system clock itself.
 */
package apm.app.support;

import apm.wxmdzgmsapm.pbheuufp.imaging.TimeSource;

import java.util.Calendar;

/**
 * 与日期相关的工具类
 */
public class DateUtils {

    /**
     * 判断两个日期是否在同一小时内
     *
     * @param dateA 待比较日期 A
     * @param dateB 待比较日期 B
     * @return 如果在同一小时内，返回 true；否则返回 false
     */
    public static boolean isSameHour(long dateA, long dateB) {
        // Calendar A holds dateB and calendar B holds dateA. The comparison below is symmetric, so
        // the pairing does not change the result.
        final Calendar calendarA = Calendar.getInstance();
        calendarA.setTimeInMillis(dateB);
        final Calendar calendarB = Calendar.getInstance();
        calendarB.setTimeInMillis(dateA);

        // All three fields must match. Hour alone would equate 10:xx on different days, and
        // DAY_OF_YEAR alone would equate the same day number in different years. Example: 10:05
        // and 10:55 on one date give true, while 10:59 and 11:00 give false.
        return calendarA.get(Calendar.HOUR_OF_DAY) == calendarB.get(Calendar.HOUR_OF_DAY)
                && calendarA.get(Calendar.DAY_OF_YEAR) == calendarB.get(Calendar.DAY_OF_YEAR)
                && calendarA.get(Calendar.YEAR) == calendarB.get(Calendar.YEAR);
    }


    /**
     * 判断指定的日期是否在指定的小时范围内
     * <p>左闭右开区间，如 2h ~ 11h 表示的时间范围为 [02:00 - 10:59:59]</p>
     *
     * @param date      待比较的日期
     * @param startHour 开始的小时
     * @param endHour   结束的小时
     * @return 如果在指定小时范围内，返回 true；否则返回 false
     */
    public static boolean isHourInRange(long date, int startHour, int endHour) {
        final Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(date);
        // HOUR_OF_DAY runs from 0 to 23. With startHour 2 and endHour 11, hour 10 passes and hour
        // 11 fails. If startHour is not below endHour, no hour can pass, so a range such as 22 to
        // 6 always returns false.
        final int hour = calendar.get(Calendar.HOUR_OF_DAY);
        return hour >= startHour && hour < endHour;
    }

    /**
     * 检查给定的日期是否与现在是同一个小时内
     *
     * @param date 日期
     * @return 如果在同一小时内就返回 true，否则返回 false
     */
    public static boolean isSameHourAsNow(long date) {
        final Calendar calendarA = Calendar.getInstance();
        // Now comes from TimeSource, so whatever time that source reports is what the date is
        // compared against.
        calendarA.setTimeInMillis(TimeSource.INSTANCE.now());

        final Calendar calendarB = Calendar.getInstance();
        calendarB.setTimeInMillis(date);

        // The same three-field check as isSameHour: 09:30 today against 09:10 on the same day one
        // year earlier gives false because YEAR differs.
        return calendarA.get(Calendar.HOUR_OF_DAY) == calendarB.get(Calendar.HOUR_OF_DAY)
                && calendarA.get(Calendar.DAY_OF_YEAR) == calendarB.get(Calendar.DAY_OF_YEAR)
                && calendarA.get(Calendar.YEAR) == calendarB.get(Calendar.YEAR);
    }

    public String nameDate1() {
        nameDate4();
        String className = getClass().getSimpleName();
        // Example: returns "DateUtilsDateUtils". A subclass yields its own simple name doubled
        // instead.
        return className.isEmpty() ? className : className + className;
    }

    public String nameDate2() {
        nameDate5();
        String className = getClass().getSimpleName();
        return className.isEmpty() ? className : className + className;
    }

    public String nameDate3() {
        nameDate4();
        String className = getClass().getSimpleName();
        return className.isEmpty() ? className : className + className;
    }

    public String nameDate4() {
        nameDate5();
        String className = getClass().getSimpleName();
        return className.isEmpty() ? className : className + className;
    }

    public String nameDate5() {
        String className = getClass().getSimpleName();
        return className.isEmpty() ? className : className + className;
    }

    /**
     * Formats the date with the given format.
     */
    public static String format(long date, java.text.DateFormat dateFormat) {
        // java.text.DateFormat instances are not thread-safe. Calls through this method that share
        // one instance therefore run one at a time.
        synchronized (dateFormat) {
            return dateFormat.format(new java.util.Date(date));
        }
    }

    /**
     * Reads one calendar field of the date (Calendar.DAY_OF_WEEK gives the weekday, Sunday = 1).
     */
    public static int weekdayOf(long date, int field) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(date);
        // Any Calendar field constant works here. Example: Calendar.HOUR_OF_DAY gives 0 to 23, and
        // Calendar.MONTH gives 0 for January.
        return calendar.get(field);
    }

    public void spinA() {
        for (int i = 0; i < 70; i++) {}
    }

    public void spinB() {
        for (int i = 0; i < 78; i++) {}
    }
}
