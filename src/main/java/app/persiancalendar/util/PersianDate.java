/*
 * Converts between Gregorian and Persian dates through a Julian day number, and formats them.
 * Every constructor, nextDay and setDate set julianDay and then run computePersianDate,
 * computeGregorianMonth and fromJulianDay in that order. computePersianDate calls computeLeapData,
 * which overwrites gregorianYear with persianYear + 621, so the final fromJulianDay call is what
 * restores the Gregorian fields from julianDay. The time strings are set once at construction and
 * are not changed by nextDay or setDate.
 */
package app.persiancalendar.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class PersianDate {
    public int persianYear;
    public int persianMonth;
    public int persianDay;

    public int gregorianYear;
    public int gregorianMonth;
    public int gregorianDay;

    /**
     * The common key for all the date fields, which are derived from it. julianDay % 7 picks the
     * weekday.
     */
    public int julianDay;
    /**
     * Set by computeLeapData and used as the March day passed to toJulianDay to find the first day
     * of the Persian year.
     */
    public int leapOffset;
    /**
     * Set by computeLeapData, with -1 remapped to 4. computePersianDate adds one day when it is 1.
     */
    public int cycleIndex;

    /**
     * Set by computeGregorianMonth; it equals the month fromJulianDay computes for the same
     * julianDay.
     */
    public int	gregorianMonthAlt;

    public String shortTime;
    public String fullTime;

    public PersianDate(Calendar date){
        gregorianYear = date.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, while the formulas here use 1 to 12.
        gregorianMonth = date.get(Calendar.MONTH) + 1;
        gregorianDay = date.get(Calendar.DAY_OF_MONTH);

        julianDay = toJulianDay(gregorianYear, gregorianMonth, gregorianDay);
        computePersianDate();
        computeGregorianMonth();
        // Must run last: it restores the Gregorian fields that computeLeapData overwrote.
        fromJulianDay();

        // Only the time strings come from the full date; the day fields use just its year, month
        // and day.
        setTime(date.getTime());
    }


    public PersianDate(){
        // Uses the current date and time in the default time zone.
        Calendar date = new GregorianCalendar();
        gregorianYear = date.get(Calendar.YEAR);
        gregorianMonth = date.get(Calendar.MONTH) + 1;
        gregorianDay = date.get(Calendar.DAY_OF_MONTH);

        julianDay = toJulianDay(gregorianYear, gregorianMonth, gregorianDay);
        computePersianDate();
        computeGregorianMonth();
        fromJulianDay();

        setTime(date.getTime());
    }


    /**
     * Integer-only day number for a Gregorian date with month 1 to 12. (month - 8) / 6 truncates
     * to -1 for January and February and to 0 otherwise, and (month + 9) % 12 makes March 0, so
     * years are counted from March. Example: 2000, 3, 1 gives y1 = 102100, y2 = 2451618 and y3 =
     * 0, so the result is 2451618 - 765 + 752 = 2451605.
     */
    public final int toJulianDay(int year, int month, int day)
    {
        int y1 = year + 100100 + ((month - 8) / 6);
        int y2 = (1461 * y1 / 4) + day - 34840408;
        int y3 = (153 * ((month + 9) % 12) + 2) / 5;
        return y2 + y3 - (3 * (y1 / 100) / 4) + 752;
    }


    /**
     * Inverse of toJulianDay. j3 counts from March, so (8 - month) / 6 adds one year for January
     * and February. Example: 2451605 gives j2 = 149168103, j3 = 308, and so day 1, month 3, year
     * 2000.
     */
    public final void fromJulianDay()
    {
        int gregorianYear = 0;
        int gregorianMonth = 0;
        int gregorianDay = 0;

        int j1 = 4 * julianDay + 139361631;
        int j2 = j1 + (((4 * julianDay + 183187720) / 146097) * 3 / 4) * 4 - 3908;
        int j3 = (j2 % 1461) / 4 * 5 + 308;
        gregorianDay = (j3 % 153) / 5 + 1;
        gregorianMonth = ((j3 / 153) % 12) + 1;
        gregorianYear = (j2 / 1461) - 100100 + ((8 - gregorianMonth) / 6);
        this.gregorianYear = gregorianYear;
        this.gregorianMonth = gregorianMonth;
        this.gregorianDay = gregorianDay;
    }


    /**
     * The first 186 days from the year start form six 31-day months, and later days fall in 30-day
     * months: diff 40 gives month 2, day 10, and diff 186 gives month 7, day 1. A negative diff
     * belongs to the previous Persian year and is counted from its month 7: diff -1 gives 178,
     * that is month 12, day 29, or day 30 when cycleIndex is 1.
     */
    public final void computePersianDate()
    {
        fromJulianDay();

        persianYear = gregorianYear - 621;

        // calculate first day of year
        computeLeapData();
        int beginJalaliDay = toJulianDay(gregorianYear, 3, leapOffset);
        int diff = julianDay - beginJalaliDay;

        if (diff >= 0)
        {
            if (diff <= 185)
            {
                persianMonth = 1 + ((int)(diff / 31));
                persianDay = (diff % 31) + 1;
            }
            else
            {
                diff -= 186;
                persianMonth = 7 + ((int)(diff / 30));
                persianDay = (diff % 30) + 1;
            }
        }
        else
        {
            persianYear = persianYear-1;
            diff += 179;

            if (cycleIndex == 1)
            {
                diff += 1;
            }

            persianMonth = 7 + ((int)(diff / 30));
            persianDay = (diff % 30) + 1;
        }
    }

    // calculate Gregorian month
    public final void computeGregorianMonth()
    {
        // Repeats fromJulianDay's steps up to the month and stores only the month.
        int j1 = 4 * julianDay + 139361631;
        // The century correction, as in fromJulianDay.
        j1 = j1 + (((4 * julianDay + 183187720) / 146097) * 3 / 4) * 4 - 3908;
        int j3=(j1%1461)/4*5+308;
        int g2=(j3%153)/5;
        int g3=((j3/153)%12)+1;
        int g4=j1/1461;
        int g5=(8-g3)/6;

        gregorianMonthAlt = g3;
    }

    /**
     * Moves the date by changing julianDay alone, and all the other date fields are derived again
     * from it. shortTime and fullTime are not changed.
     */
    public void nextDay() {
        julianDay += 1;
        computePersianDate();
        computeGregorianMonth();
        fromJulianDay();
    }

    public String getGregorianDate() {
        return gregorianYear + "/" + gregorianMonth + "/" + gregorianDay;
    }

    public String getPersianDate() {
        return persianYear + "/" + persianMonth + "/" + persianDay;
    }

    public String getPersianShortDay() {
        String day = "";

        if (("" + persianDay).length() == 1) {
            day = "0" + persianDay;
        }
        else {
            day = persianDay + "";
        }

        return day;
    }

    public String getPersianShortMonth() {
        String month = "";

        if (("" + persianMonth).length() == 1) {
            month = "0" + persianMonth;
        }
        else {
            month = persianMonth + "";
        }

        return month;
    }

    public String getPersianShortDate(){
        String persianDate = persianYear+"";

        persianDate += getPersianShortMonth() + getPersianShortDay();

        return persianDate;

    }

    public String getWeekDay(){
        String[] days = new String[] { "\u062f\u0648\u0634\u0646\u0628\u0647", "\u0633\u0647 \u0634\u0646\u0628\u0647",
                "\u0686\u0647\u0627\u0631\u0634\u0646\u0628\u0647", "\u067e\u0646\u062c \u0634\u0646\u0628\u0647",
                "\u062c\u0645\u0639\u0647", "\u0634\u0646\u0628\u0647", "\u064a\u06a9\u0634\u0646\u0628\u0647" };

        // The index is julianDay % 7, so the array order must match that remainder, with index 0
        // the day whose julianDay is a multiple of 7.
        return days[julianDay % 7];
    }

    public String getPersianMonth() {
        String[] months = new String[] { "\u0641\u0631\u0648\u0631\u062f\u064a\u0646",
                "\u0627\u0631\u062f\u064a\u0628\u0647\u0634\u062a", "\u062e\u0631\u062f\u0627\u062f",
                "\u062a\u064a\u0631", "\u0645\u0631\u062f\u0627\u062f", "\u0634\u0647\u0631\u064a\u0648\u0631",
                "\u0645\u0647\u0631", "\u0622\u0628\u0627\u0646", "\u0622\u0630\u0631", "\u062f\u064a",
                "\u0628\u0647\u0645\u0646", "\u0627\u0633\u0641\u0646\u062f" };

        // persianMonth must be 1 to 12; any other value throws ArrayIndexOutOfBoundsException.
        return months[this.persianMonth - 1];
    }


    /**
     * Takes a Persian date, finds the year's first day through computeLeapData, and adds the days
     * before the given month and day. For months 7 and up, persianMonth / 7 is 1 and subtracting
     * persianMonth - 7 makes those months 30 days long. Example: month 8, day 5 gives 7 × 31 - 1 +
     * 4 = 220 days after the start, which computePersianDate maps back to month 8, day 5.
     */
    public void setDate(int year, int month, int day){
        persianYear = year;
        persianMonth = month;
        persianDay = day;

        computeLeapData();

        julianDay = toJulianDay(gregorianYear, 3, leapOffset) + ((persianMonth - 1) * 31) - (int)(persianMonth / 7) * (persianMonth - 7) + persianDay - 1;
        computePersianDate();
        computeGregorianMonth();
        fromJulianDay();
    }


    /**
     * Sums, over consecutive leapData entries up to persianYear, (jump / 33) * 8 + (jump % 33) /
     * 4, then adds the partial count from the last entry reached to persianYear. From that it sets
     * gregorianYear, leapOffset and cycleIndex. Example: the first interval, 9 - (-61) = 70, adds
     * 2 × 8 + 4 / 4 = 17.
     */
    public final void computeLeapData(){

        int[] leapData = new int[] { -61, 9, 38, 199, 426, 686, 756, 818, 1111, 1181, 1210, 1635, 2060, 2097, 2192, 2262, 2324, 2394, 2456, 3178 };

        gregorianYear = persianYear + 621;
        int leapJ = -14;
        int jp = leapData[0];
        int jm = 0;
        int jump = 0;
        int i = 1;
        int j = 0;

        // walk the break years until the one after persianYear
        do
        {
            jm = leapData[i];
            jump = jm - jp;
            if (persianYear >= jm)
            {
                leapJ = leapJ + ((jump / 33) * 8) + ((jump % 33) / 4);
                jp = jm;
            }
        }
        while (++i < leapData.length && persianYear >= jm);

        // jp is now the last entry not after persianYear, and jump is the length of the interval
        // holding it; the +3 below rounds the 4-year count up, so j = 5 adds 2.
        j = persianYear - jp;
        leapJ = leapJ + ((j / 33) * 8) + (((j % 33) + 3) / 4);
        if ((jump % 33) == 4 && (jump - j) == 4)
        {
            leapJ += 1;
        }
        int leapG = (gregorianYear / 4) - ((gregorianYear / 100) + 1) * 3 / 4 - 150;
        leapOffset = 20 + leapJ - leapG;

        if ((jump - j) < 6)
        {
            j = j - jump + ((jump + 4) / 33) * 33;
        }
        int leapGregorian = (((j + 1) % 33) - 1) % 4;

        // Java's % keeps the sign, so when j + 1 is a multiple of 33 the value is (0 - 1) % 4 =
        // -1, which is stored as 4.
        if (leapGregorian == -1)
        {
            leapGregorian = 4;
        }
        this.cycleIndex = leapGregorian;
    }

    public void setTime(Date date){
        // Both formats use the default locale and time zone, and HH is the hour from 0 to 23.
        SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");
        SimpleDateFormat dateFormat2 = new SimpleDateFormat("HH:mm");

        shortTime =  dateFormat2.format(date);
        fullTime = dateFormat.format(date);
    }


    /**
     * Picks an output layout by code. Code 4 and any unknown code fall to the default, which gives
     * the same text as 6. Code 12 drops the first two characters of the year, so a four-digit year
     * keeps its last two digits.
     */
    public String format(int format) {
        String result = "";

        switch (format) {
            case 1:
                result = getGregorianDate();
                break;

            case 2:
                result = getGregorianDate() + " " + shortTime;
                break;

            case 3:
                result = getGregorianDate() + " " + fullTime;
                break;

            case 5:
                result = getPersianDate() + " " + shortTime;
                break;

            case 6:
                result = getPersianDate() + " " + fullTime;
                break;

            case 7:
                result = getWeekDay() + " \u060c " + persianDay + " " + getPersianMonth() + " \u0645\u0627\u0647 " + persianYear;
                break;

            case 8:
                result = persianDay + " " + getPersianMonth() + " \u0645\u0627\u0647 " + persianYear;
                break;

            case 9:
                result = getPersianMonth() + " \u0645\u0627\u0647 " + persianYear;
                break;

            case 10:
               result = getWeekDay() + " \u060c " + persianDay + " " + getPersianMonth();
                break;

            case 11:
                result = shortTime;
                break;

            case 12:
                String sYear = String.valueOf(persianYear);
                sYear = sYear.substring(2, sYear.length());
                result = persianDay + " " + getPersianMonth() + " " + sYear;
                break;

            default:
                result = getPersianDate() + " " + fullTime;
                break;
        }

        return result;
    }
}
