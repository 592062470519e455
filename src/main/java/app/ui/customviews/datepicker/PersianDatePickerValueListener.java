/*
 * Keeps the day picker of a PersianDatePicker inside the selected month's length whenever one of
 * its number pickers changes, then refreshes the description text and notifies date listeners. It
 * reads the year, month and day from the picker's three NumberPickers. Months 1–6 allow 31 days,
 * months 7–11 allow 30, and month 12 allows 29 or 30 depending on the leap year.
 */
package app.ui.customviews.datepicker;

import android.widget.NumberPicker;

import lorrirex.org.template.Utils.CustomViews.PersianDatePicker.PersianDatePicker;

import b.u.JalaliMath;

public class PersianDatePickerValueListener implements NumberPicker.OnValueChangeListener {

    public final PersianDatePicker picker;

    public PersianDatePickerValueListener(PersianDatePicker picker) {
        this.picker = picker;
    }

    @Override
    public void onValueChange(NumberPicker picker1, int oldVal, int newVal) {
        // This is false or true depending on isLeapYear for the current year. It only matters for month
        // 12.
        boolean isLeapYear = JalaliMath.isLeapYear(picker.yearNumberPicker.getValue());
        int month = picker.monthNumberPicker.getValue();
        int day = picker.dayNumberPicker.getValue();
        // Months below 7 restore the full 1–31 range, which widens again a range that a later
        // month had narrowed.
        if (month < 7) {
            picker.dayNumberPicker.setMinValue(1);
            picker.dayNumberPicker.setMaxValue(31);
        } else if (month > 6 && month < 12) {
            // The day is clamped before the max is lowered. For example, day 31 becomes 30 when
            // the month moves from 6 to 8.
            if (day == 31)
                picker.dayNumberPicker.setValue(30);
            picker.dayNumberPicker.setMinValue(1);
            picker.dayNumberPicker.setMaxValue(30);
        } else if (month == 12) {
            // When isLeapYear is false, month 12 allows 29 days, so a selected 30 or 31 becomes 29.
            // Otherwise the limit is 30.
            if (!isLeapYear) {
                if (day > 29)
                    picker.dayNumberPicker.setValue(29);
                picker.dayNumberPicker.setMinValue(1);
                picker.dayNumberPicker.setMaxValue(29);
            } else {
                if (day == 31)
                    picker.dayNumberPicker.setValue(30);
                picker.dayNumberPicker.setMinValue(1);
                picker.dayNumberPicker.setMaxValue(30);
            }
        }
        // The description text is refreshed only when displayDescription is set, but
        // notifyDateChanged runs on every change.
        if (picker.displayDescription) {
            picker.dateTextView.setText(picker.getDisplayPersianDate().formatDate());
        }
        picker.notifyDateChanged();
    }

}
