package app.ui.customviews.datepicker.calendar;

/**
 * Names that PersianCalendar.formatDate shows: months by 0-based month, week days from Saturday.
 */
public class PersianCalendarConstants {

    public static String[] persianMonthNames = {"فروردین", "اردیبهشت", "خرداد", "تیر", "مرداد", "شهریور",
            "مهر", "آبان", "آذر", "دی", "بهمن", "اسفند"};

    public static String[] persianWeekDays = {"شنبه", "یکشنبه", "دوشنبه", "سه شنبه", "چهارشنبه", "پنج شنبه", "جمعه"};
}
