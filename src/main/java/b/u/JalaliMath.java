package b.u;

/**
 * The Jalali arithmetic of the 2820-year cycle that PersianCalendar is built on, and the test of
 * an uploaded image id.
 */
public class JalaliMath {

    /**
     * Julian day number of Farvardin 1 of year 1.
     */
    private static final long PERSIAN_EPOCH = 1948321L;

    /**
     * Julian day number of a Persian date with a 0-based month. Years are counted from 474 so
     * that whole 2820-year cycles can be taken out; the first six months have 31 days, the rest
     * 30. julianDay(475L, 0, 1) is the base that PersianCalendar subtracts.
     */
    public static long julianDay(long year, int month, int day) {
        long fromBase = year - 474L;
        long yearInCycle = floorMod(fromBase, 2820.0) + 474L;
        return day
                + (month < 7 ? 31 * month : 30 * month + 6)
                + (long) Math.floor((682L * yearInCycle - 110L) / 2816.0)
                + (yearInCycle - 1L) * 365L
                + (long) Math.floor(fromBase / 2820.0) * 1029983L
                + (PERSIAN_EPOCH - 1L);
    }

    /**
     * Remainder of a floored division, so it takes the divisor's sign: floorMod(-1, 7) is 6.
     */
    public static long floorMod(double dividend, double divisor) {
        return (long) (dividend - divisor * Math.floor(dividend / divisor));
    }

    /**
     * Leap test of the same 2820-year cycle: a leap year's Esfand has 30 days, other years 29.
     */
    public static boolean isLeapYear(int year) {
        long yearInCycle = floorMod(year - 474L, 2820.0) + 474L;
        return floorMod((yearInCycle + 38L) * 682.0, 2816.0) < 682L;
    }

    /**
     * Whether the name is an uploaded image id (a UUID) rather than a local path or empty.
     */
    public static boolean isImageId(String imageName) {
        return imageName.matches("[a-fA-F0-9]{8}-[a-fA-F0-9]{4}-[a-fA-F0-9]{4}-[a-fA-F0-9]{4}-[a-fA-F0-9]{12}");
    }
}
