/*
 * Unit tests for DateUtils: hour equality, the hour-range check, formatting, and weekday lookup.
 * All timestamps come from the at helper in the default time zone.
 */
package apm.app.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

public class DateUtilsTest {

    private static long at(int year, int month, int day, int hour, int minute) {
        // GregorianCalendar months count from zero, so month 2 is March.
        return new GregorianCalendar(year, month, day, hour, minute).getTimeInMillis();
    }

    @Test
    public void sameHourNeedsSameHourDayAndYear() {
        assertTrue(DateUtils.isSameHour(at(2026, 2, 15, 10, 0), at(2026, 2, 15, 10, 59)));
        // These two times are a minute apart, yet their hours differ.
        assertFalse(DateUtils.isSameHour(at(2026, 2, 15, 10, 59), at(2026, 2, 15, 11, 0)));
        assertFalse(DateUtils.isSameHour(at(2026, 2, 15, 10, 0), at(2026, 2, 16, 10, 0)));
        // The same hour, day and month one year apart does not count as the same hour.
        assertFalse(DateUtils.isSameHour(at(2026, 2, 15, 10, 0), at(2027, 2, 15, 10, 0)));
    }

    @Test
    public void hourRangeIncludesStartAndExcludesEnd() {
        // The start hour is included and the end hour is excluded: 1:59 and 11:00 fail, and 2:00
        // and 10:59 pass.
        assertFalse(DateUtils.isHourInRange(at(2026, 2, 15, 1, 59), 2, 11));
        assertTrue(DateUtils.isHourInRange(at(2026, 2, 15, 2, 0), 2, 11));
        assertTrue(DateUtils.isHourInRange(at(2026, 2, 15, 10, 59), 2, 11));
        assertFalse(DateUtils.isHourInRange(at(2026, 2, 15, 11, 0), 2, 11));
        // A start above the end does not wrap past midnight, so with 22 to 2 the hour 23 falls
        // outside.
        assertFalse(DateUtils.isHourInRange(at(2026, 2, 15, 23, 0), 22, 2));
    }

    @Test
    public void sameHourAsNowReadsTheClock() {
        long now = System.currentTimeMillis();
        assertTrue(DateUtils.isSameHourAsNow(now));
        // Two hours back is always a different clock hour.
        assertFalse(DateUtils.isSameHourAsNow(now - 2 * 60 * 60 * 1000L));
    }

    @Test
    public void formatAndWeekdayOfReadTheDate() {
        long firstOfMarch = at(2026, 2, 1, 9, 0);
        assertEquals("1", DateUtils.format(firstOfMarch, new SimpleDateFormat("d")));
        // SimpleDateFormat's M counts months from one, so month index 2 reads "3".
        assertEquals("3", DateUtils.format(firstOfMarch, new SimpleDateFormat("M")));
        // weekdayOf is given the Calendar field to read, here DAY_OF_WEEK.
        assertEquals(Calendar.SUNDAY, DateUtils.weekdayOf(firstOfMarch, Calendar.DAY_OF_WEEK));
    }
}
