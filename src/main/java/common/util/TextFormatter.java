package common.util;

import android.content.Context;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.TimeZone;

import app.core.base.ui.widget.LoadingDialog;
import lorrirex.org.template.Utils.SweetAlert.SweeftLoading;
import app.persiancalendar.util.PrefsHelper;
import app.ui.callbacks.ActionCallback;
import app.ui.callbacks.FirstActionListener;
import app.ui.callbacks.SecondActionListener;
import b.u.JalaliMath;

/**
 * Persian display text: digits, prices, masks and elapsed time, plus the selected car kept in the
 * "temp" preferences and the yes/no dialogs.
 */
public class TextFormatter {

    private static final String PERSIAN_DIGITS = "۰۱۲۳۴۵۶۷۸۹";
    private static final String ARABIC_DIGITS = "٠١٢٣٤٥٦٧٨٩";

    /**
     * Latin digits become Persian ones; everything else is kept, so "12:30" gives "۱۲:۳۰".
     */
    public static String localizeDigits(String text) {
        char[] chars = text.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            if (chars[i] >= '0' && chars[i] <= '9')
                chars[i] = PERSIAN_DIGITS.charAt(chars[i] - '0');
        }
        return new String(chars);
    }

    /**
     * Persian and Arabic digits become Latin ones, so the text can go to Integer.parseInt.
     * Separators are kept; callers strip "٬" themselves.
     */
    public static String normalizeDigits(String text) {
        char[] chars = text.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int persian = PERSIAN_DIGITS.indexOf(chars[i]);
            int arabic = ARABIC_DIGITS.indexOf(chars[i]);
            if (persian >= 0)
                chars[i] = (char) ('0' + persian);
            else if (arabic >= 0)
                chars[i] = (char) ('0' + arabic);
        }
        return new String(chars);
    }

    /**
     * Groups thousands with "٬" (U+066C), the separator that price inputs strip again: 1250000
     * gives "1٬250٬000". The digits stay Latin for localizeDigits to convert.
     */
    public static String formatPrice(long amount) {
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.US);
        symbols.setGroupingSeparator('\u066c');
        return new DecimalFormat("#,###", symbols).format(amount);
    }

    /**
     * Fills the "#" slots of the mask with the characters of value in order and copies the other
     * mask characters: "202101011230" with "####/##/## ##:##" gives "2021/01/01 12:30". Output
     * stops where value runs out; extra characters of value are dropped.
     */
    public static String applyMask(String value, String mask) {
        StringBuilder out = new StringBuilder();
        int next = 0;
        for (int i = 0; i < mask.length() && next < value.length(); i++) {
            char slot = mask.charAt(i);
            out.append(slot == '#' ? value.charAt(next++) : slot);
        }
        return out.toString();
    }

    /**
     * Turns a server time, Persian yyyyMMddHHmm in local time, into how long ago it was: minutes,
     * hours or days, and the plain date from a week on.
     */
    public static String formatElapsed(String time) {
        long year = Long.parseLong(time.substring(0, 4));
        int month = Integer.parseInt(time.substring(4, 6));
        int day = Integer.parseInt(time.substring(6, 8));
        int hour = Integer.parseInt(time.substring(8, 10));
        int minute = Integer.parseInt(time.substring(10, 12));
        // Both sides count minutes from the Julian day origin that JalaliMath's day numbers use.
        long then = JalaliMath.julianDay(year, month - 1, day) * 1440L + hour * 60 + minute;
        long now = System.currentTimeMillis();
        long nowMinutes = Math.floorDiv(now + TimeZone.getDefault().getOffset(now) + 210866803200000L, 60000L);
        long minutes = nowMinutes - then;

        if (minutes < 1)
            return "لحظاتی پیش";
        if (minutes < 60)
            return minutes + " دقیقه پیش";
        if (minutes < 24 * 60)
            return minutes / 60 + " ساعت پیش";
        if (minutes < 7 * 24 * 60)
            return minutes / (24 * 60) + " روز پیش";
        return applyMask(time, "####/##/##");
    }

    /**
     * Remembers the car picked in AddCar: its id, its tbl_Cars type id and its shown name. Empty
     * strings clear it.
     */
    public static void setSelectedCar(String carId, String carTypeId, String carName) {
        PrefsHelper prefs = new PrefsHelper();
        prefs.setPref("selectedCarId", carId);
        prefs.setPref("selectedCarTypeId", carTypeId);
        prefs.setPref("selectedCarName", carName);
    }

    /**
     * "" while no car is selected.
     */
    public static String getCarId() {
        return new PrefsHelper().getPref("selectedCarId");
    }

    public static String getCarTypeId() {
        return new PrefsHelper().getPref("selectedCarTypeId");
    }

    public static String getCarName() {
        return new PrefsHelper().getPref("selectedCarName");
    }

    /**
     * Yes runs the callback's first action and no its second (FirstActionListener and
     * SecondActionListener, which close the dialog after).
     */
    public static void confirm(Context context, String message, ActionCallback callback) {
        LoadingDialog dialog = new LoadingDialog(context, SweeftLoading.WARNING_TYPE);
        dialog.setTxtTitle(message);
        dialog.setTxtContent("");
        dialog.setTxtAccept("بله");
        dialog.setTxtCancel("خیر");
        dialog.enableCancel(true);
        dialog.confirmListener = new FirstActionListener(callback, dialog);
        dialog.cancelListener = new SecondActionListener(callback, dialog);
        dialog.show();
    }

    /**
     * One button, which runs the callback's first action. When cancelable, back closes the dialog
     * and runs nothing.
     */
    public static void showMessageDialog(Context context, String title, String message, boolean cancelable, ActionCallback callback) {
        LoadingDialog dialog = new LoadingDialog(context, SweeftLoading.WARNING_TYPE);
        dialog.setTxtTitle(title);
        dialog.setTxtContent(message);
        dialog.setTxtAccept("تایید");
        dialog.enableCancel(false);
        dialog.setCancelable(cancelable);
        dialog.confirmListener = new FirstActionListener(callback, dialog);
        dialog.show();
    }
}
