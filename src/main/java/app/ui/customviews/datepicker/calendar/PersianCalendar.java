package app.ui.customviews.datepicker.calendar;

import b.u.JalaliMath;

import app.util.LogHelper;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * Keeps year, month and day in step with the Gregorian time. Every setter override recomputes
 * them, and month is 0-based.
 */
public class PersianCalendar extends java.util.GregorianCalendar {

    public int year;
    public int month;
    public int day;
    public String separator = "/";

    /**
     * Only this constructor forces GMT. The others keep the default zone unless one is passed in.
     */
    public PersianCalendar() {
        super();
        super.setTimeZone(TimeZone.getTimeZone("GMT"));
        computePersianFields();
    }

    public PersianCalendar(long date) {
        super();
        super.setTimeInMillis(date);
        computePersianFields();
    }

    public PersianCalendar(TimeZone timeZone) {
        super();
        super.setTimeZone(timeZone);
        computePersianFields();
    }

    /**
     * Here persianMonth is passed to julianDay as month - 1, the 0-based form that computePersianFields
     * also uses.
     */
    public void setPersianDate(int persianYear, int persianMonth, int persianDay) {
        // These assignments are replaced when computePersianFields runs at the end.
        this.year = persianYear;
        month = persianMonth;
        day = persianDay;

        // There is no year zero. This mirrors the -1 shift for years at or below 0 in
        // computePersianFields.
        int year = this.year <= 0 ? this.year + 1 : this.year;

        long ghDate = -210866803200000L;

        // julianDay's day count is turned into milliseconds, using 86400000 per day.
        long add = JalaliMath.julianDay(year, month - 1, day) * 86400000L;

        ghDate += add;
        // The current local time of day, shifted by the same offset and passed through floorMod with
        // one day's length, is added on top of the day count, less the zone's offset.
        long offset = get(ZONE_OFFSET) + get(DST_OFFSET);
        long time = getTimeInMillis() + offset + 210866803200000L;
        time = JalaliMath.floorMod(time, 8.64E07);
        ghDate += time - offset;

        super.setTimeInMillis(ghDate);
        computePersianFields();
    }

    /**
     * Equality and hash defer to GregorianCalendar, so separator and the Persian fields play no
     * part.
     */
    @Override
    public boolean equals(Object obj) {
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    /**
     * Every field change recomputes the Persian fields so they never go stale.
     */
    @Override
    public void set(int field, int value) {
        super.set(field, value);
        computePersianFields();
    }

    @Override
    public void setTimeInMillis(long millis) {
        super.setTimeInMillis(millis);
        computePersianFields();
    }

    @Override
    public void setTimeZone(TimeZone value) {
        super.setTimeZone(value);
        computePersianFields();
    }

    public void computePersianFields() {
        final double daysIn2820years = 1.029983E06;

        final long milliSecondInADay = 86400000L;
        final long milliSecondsFromJulianToGregorian = 210866803200000L;

        // The day is the calendar zone's, as for the weekday. The sum is already a whole number,
        // so the long division does the truncation to whole days.
        long daysFromMillis = (long) Math.floor(getTimeInMillis() + get(ZONE_OFFSET) + get(DST_OFFSET) + milliSecondsFromJulianToGregorian) / milliSecondInADay;

        double daysFromEpoch = daysFromMillis - JalaliMath.julianDay(475L, 0, 1);

        long remain1 = JalaliMath.floorMod(daysFromEpoch, daysIn2820years);

        long yearInCycle;
        // A remainder of exactly 1029982 maps straight to 2820 instead of going through the
        // formula.
        if (remain1 != 1029982L) {
            double dub1 = remain1;
            yearInCycle = (long) Math.floor((dub1 * 2816.0 + 1.031337E06) / 1.028522E06);
        } else {
            yearInCycle = 2820L;
        }

        // The year is the number of whole cycles times 2820, plus 474, plus the year within the
        // cycle.
        long guessYear = (long) Math.floor(daysFromEpoch / daysIn2820years) * 2820L + 474L + yearInCycle;

        /* DAYS FROM THE BEGINING OF YEAR */
        long dayRemain = daysFromMillis + 1L - JalaliMath.julianDay(guessYear, 0, 1);
        double dayCount;
        double monthLength;
        // The first 186 days are six 31-day months; later days count from 187 in 30-day months.
        // For example, day 187 gives 181/30, ceiling 7, so month index 6.
        if (dayRemain > 186L) {
            dayCount = dayRemain - 6L;
            monthLength = 30.0;
        } else {
            dayCount = dayRemain;
            monthLength = 31.0;
        }
        // Examples: day 31 gives month 0, and day 32 gives month 1.
        int guessMonth = (int) (Math.ceil(dayCount / monthLength) - 1.0); // 0-based month

        // Pack year, month and day into one value, then unpack them.
        long packedDate = (int) (daysFromMillis - (JalaliMath.julianDay(guessYear, guessMonth, 1) - 1L)) | (guessYear << 16 | guessMonth << 8);
        // This masks the month byte, bits 8 to 15. The year sits above bit 16 and the day in the
        // low 8 bits. For example, (1402<<16)|(5<<8)|12 unpacks to 1402, 5 and 12.
        long monthMask = 0xFF00L;

        long yearPart = packedDate >> 16;
        long monthPart = (int) (monthMask & packedDate) >> 8;
        long dayPart = (int) (packedDate & 0xFFL);

        // A year at or below 0 is shifted down by one, so year 0 never appears.
        year = (int) (yearPart <= 0L ? yearPart - 1L : yearPart);
        month = (int) monthPart;
        day = (int) dayPart;
    }

    /**
     * Values 10 and above print unchanged. Values of 9 and below, including negatives, go through
     * LogHelper.concat with "0".
     */
    public final String padTwoDigits(int number) {
        if (number > 9)
            return String.valueOf(number);
        else
            return LogHelper.concat("0", String.valueOf(number));
    }

    @Override
    public String toString() {
        String greorgianDate = super.toString();
        // The trailing "]" of the Gregorian text is dropped so the Persian date can be appended
        // before the list is closed again.
        String value = greorgianDate.substring(0, greorgianDate.length() - 1);
        // The month is printed 1-based, while the field stays 0-based.
        String persianDate = padTwoDigits(year) + separator + padTwoDigits(month + 1) + separator + padTwoDigits(day);
        return value + ",PersianDate=" + persianDate + "]";
    }

    public String formatDate() {
        String day = "";
        // Saturday maps to index 0 and Friday to 6. Any unexpected value also falls to 6.
        switch (get(DAY_OF_WEEK)) {

            case Calendar.SATURDAY:
                day = PersianCalendarConstants.persianWeekDays[0];
                break;
            case Calendar.SUNDAY:
                day = PersianCalendarConstants.persianWeekDays[1];
                break;
            case Calendar.MONDAY:
                day = PersianCalendarConstants.persianWeekDays[2];
                break;
            case Calendar.TUESDAY:
                day = PersianCalendarConstants.persianWeekDays[3];
                break;
            case Calendar.WEDNESDAY:
                day = PersianCalendarConstants.persianWeekDays[4];
                break;
            case Calendar.THURSDAY:
                day = PersianCalendarConstants.persianWeekDays[5];
                break;
            case Calendar.FRIDAY:
            default:
                day = PersianCalendarConstants.persianWeekDays[6];
                break;

        }
        // The result is weekday, day, month name and year, separated by two spaces.
        return day + "  " + this.day + "  " + PersianCalendarConstants.persianMonthNames[month] + "  " + year;
    }

}
