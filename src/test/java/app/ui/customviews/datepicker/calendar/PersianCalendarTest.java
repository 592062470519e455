/*
 * Checks PersianCalendar's conversion in both directions. It compares the year, month and day
 * fields with the Gregorian values read through get, and tests the time-zone rule for which day an
 * instant falls on. It also checks JalaliMath's leap-year rule and its floor modulo. The fields
 * hold 0-based months while setPersianDate takes a 1-based month.
 */
package app.ui.customviews.datepicker.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;
import java.util.TimeZone;

import org.junit.Test;

import b.u.JalaliMath;

public class PersianCalendarTest {

    /**
     * Milliseconds in one day.
     */
    private static final long DAY = 86400000L;

    /**
     * Adding DAY / 2 puts the instant at noon UTC, so the expected date holds in any default zone
     * less than twelve hours from UTC.
     */
    @Test
    public void gregorianDaysMapToPersianDates() {
        // 2021-03-21 is Nowruz 1400; month is 0-based.
        PersianCalendar nowruz = new PersianCalendar(18707 * DAY + DAY / 2);
        assertEquals(1400, nowruz.year);
        assertEquals(0, nowruz.month);
        assertEquals(1, nowruz.day);

        // 1970-01-01 is 11 Dey 1348.
        PersianCalendar epoch = new PersianCalendar(0L);
        assertEquals(1348, epoch.year);
        assertEquals(9, epoch.month);
        assertEquals(11, epoch.day);
    }

    @Test
    public void persianDateSetsTheGregorianDay() {
        PersianCalendar calendar = new PersianCalendar();
        // Month 12 here is read back below as month 11. Because 1399 is leap, Esfand 30 exists and
        // falls the day before Nowruz 1400.
        calendar.setPersianDate(1399, 12, 30);
        assertEquals(2021, calendar.get(Calendar.YEAR));
        assertEquals(Calendar.MARCH, calendar.get(Calendar.MONTH));
        assertEquals(20, calendar.get(Calendar.DAY_OF_MONTH));
        assertEquals(1399, calendar.year);
        assertEquals(11, calendar.month);
        assertEquals(30, calendar.day);
    }

    @Test
    public void theDayIsTheZonesAfterItsMidnight() {
        TimeZone saved = TimeZone.getDefault();
        // The default zone is global to the JVM, so it is restored in finally for later tests.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tehran"));
        try {
            // 2021-03-20 21:00 UTC is 00:30 of Sunday, Nowruz 1400, in Tehran.
            PersianCalendar nowruz = new PersianCalendar(18706 * DAY + 21 * 3600000L);
            // 18706 days plus 21 hours is still 20 March in UTC but 00:30 on 21 March in Tehran.
            // These asserts pass only if the date is taken in the default zone.
            assertEquals(0, nowruz.month);
            assertEquals(1, nowruz.day);
            assertEquals(Calendar.SUNDAY, nowruz.get(Calendar.DAY_OF_WEEK));
            // Setting a date on the same object keeps the Tehran zone, and the Gregorian day
            // follows to 20 March.
            nowruz.setPersianDate(1399, 12, 30);
            assertEquals(20, nowruz.get(Calendar.DAY_OF_MONTH));
            assertEquals(30, nowruz.day);
        } finally {
            TimeZone.setDefault(saved);
        }
    }

    @Test
    public void leapYearsGiveEsfandItsThirtiethDay() {
        assertTrue(JalaliMath.isLeapYear(1399));
        assertTrue(JalaliMath.isLeapYear(1395));
        assertFalse(JalaliMath.isLeapYear(1398));
        assertFalse(JalaliMath.isLeapYear(1400));
        // Over 400 years, the gap from 1 Esfand (month 11) to 1 Farvardin of the next year must
        // equal the length of Esfand given by the leap rule.
        for (int year = 1200; year < 1600; year++)
            assertEquals("year " + year, JalaliMath.isLeapYear(year) ? 30 : 29, JalaliMath.julianDay(year + 1L, 0, 1) - JalaliMath.julianDay(year, 11, 1));
    }

    @Test
    public void floorModTakesTheDivisorSign() {
        // Floor modulo: -1 mod 7 is 6, where Java's % would give -1.
        assertEquals(6L, JalaliMath.floorMod(-1.0, 7.0));
        assertEquals(3L, JalaliMath.floorMod(10.0, 7.0));
    }
}
