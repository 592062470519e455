/*
 * Builds the picker from the persian_date_picker layout, sets each wheel's range and hooks one
 * shared value listener, built around this view, onto all three wheels. Wheel values flow out
 * through getDisplayPersianDate, notifyDateChanged and the saved state, and flow in through
 * setDisplayPersianDate, which initViews also uses to start on today. The description line is
 * refreshed only while displayDescription is on, so setDisplayDescription must be called for the
 * text to show and stay current. The saved state carries the date as milliseconds, which is turned
 * back into a calendar on restore.
 */
package lorrirex.org.template.Utils.CustomViews.PersianDatePicker;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import app.ui.customviews.datepicker.PersianDatePickerCreator;
import app.ui.customviews.datepicker.PersianDatePickerValueListener;
import app.ui.customviews.datepicker.calendar.PersianCalendar;
import app.ui.customviews.datepicker.calendar.PersianCalendarConstants;

import com.yoozcar.app.R;

/**
 * Persian (Jalali) date picker: year, month and day wheels, with an optional line under them
 * that spells the chosen date out. Months on the wheel are 1-based.
 */
public class PersianDatePicker extends LinearLayout {

    /**
     * Wheel values are the calendar year, the month from 1 to 12 and the day from 1 to 31.
     */
    public NumberPicker yearNumberPicker;
    public NumberPicker monthNumberPicker;
    public NumberPicker dayNumberPicker;
    public TextView dateTextView;
    /**
     * Off by default; while it is off, setDisplayPersianDate leaves dateTextView's text alone.
     */
    public boolean displayDescription = false;
    public OnDateChangedListener onDateChangedListener;

    public PersianDatePicker(Context context) {
        super(context);
        initViews(context);
    }

    public PersianDatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public PersianDatePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Every constructor ends here, so the wheels exist and hold today's date before any setter can
     * run.
     */
    public final void initViews(Context context) {
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.persian_date_picker, this, true);
        yearNumberPicker = findViewById(R.id.yearNumberPicker);
        monthNumberPicker = findViewById(R.id.monthNumberPicker);
        dayNumberPicker = findViewById(R.id.dayNumberPicker);
        dateTextView = findViewById(R.id.dateText);

        PersianCalendar today = new PersianCalendar();
        // Fifty years either side of today.
        yearNumberPicker.setMinValue(today.year - 50);
        yearNumberPicker.setMaxValue(today.year + 50);
        monthNumberPicker.setMinValue(1);
        monthNumberPicker.setMaxValue(12);
        // NumberPicker needs at least max minus min plus one names, here 12; the array's index 0
        // is shown for value 1.
        monthNumberPicker.setDisplayedValues(PersianCalendarConstants.persianMonthNames);
        dayNumberPicker.setMinValue(1);
        dayNumberPicker.setMaxValue(31);

        // One listener object serves all three wheels; the setValue calls in setDisplayPersianDate
        // below do not fire it, since NumberPicker.setValue does not notify its listener.
        PersianDatePickerValueListener valueListener = new PersianDatePickerValueListener(this);
        yearNumberPicker.setOnValueChangedListener(valueListener);
        monthNumberPicker.setOnValueChangedListener(valueListener);
        dayNumberPicker.setOnValueChangedListener(valueListener);
        setDisplayPersianDate(today);
    }

    /**
     * The date on the wheels; the calendar's own month is 0-based.
     */
    public PersianCalendar getDisplayPersianDate() {
        PersianCalendar date = new PersianCalendar();
        date.setPersianDate(yearNumberPicker.getValue(), monthNumberPicker.getValue(), dayNumberPicker.getValue());
        return date;
    }

    /**
     * Turns the calendar's 0-based month into the wheel's 1-based value: a month field of 0 puts
     * the month wheel on 1.
     */
    public void setDisplayPersianDate(PersianCalendar date) {
        yearNumberPicker.setValue(date.year);
        monthNumberPicker.setValue(date.month + 1);
        dayNumberPicker.setValue(date.day);
        if (displayDescription)
            dateTextView.setText(date.formatDate());
    }

    public void setDisplayDescription(boolean display) {
        displayDescription = display;
        dateTextView.setVisibility(display ? VISIBLE : GONE);
        if (display)
            dateTextView.setText(getDisplayPersianDate().formatDate());
    }

    /**
     * Only one listener is kept; a new call replaces the previous one, and null turns
     * notifications off.
     */
    public void setOnDateChangedListener(OnDateChangedListener listener) {
        onDateChangedListener = listener;
    }

    /**
     * Reports the raw wheel values, so newMonth runs from 1 to 12; with no listener set it does
     * nothing.
     */
    public void notifyDateChanged() {
        if (onDateChangedListener != null)
            onDateChangedListener.onDateChanged(yearNumberPicker.getValue(), monthNumberPicker.getValue(), dayNumberPicker.getValue());
    }

    @Override
    public Parcelable onSaveInstanceState() {
        // The framework saves this only for a view that has an id; the date goes into the parcel
        // as the milliseconds value of the date built from the wheels.
        SavedState state = new SavedState(super.onSaveInstanceState());
        state.datetime = getDisplayPersianDate().getTimeInMillis();
        return state;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        SavedState saved = (SavedState) state;
        super.onRestoreInstanceState(saved.getSuperState());
        // Rebuilds a calendar from the saved milliseconds and puts it on the wheels by the same
        // path used for any date set from outside.
        setDisplayPersianDate(new PersianCalendar(saved.datetime));
    }

    public interface OnDateChangedListener {
        void onDateChanged(int newYear, int newMonth, int newDay);
    }

    /**
     * The picked date as milliseconds.
     */
    public static class SavedState extends BaseSavedState {

        /**
         * Android looks up a static field named CREATOR to rebuild a parcelled SavedState.
         */
        public static final Parcelable.Creator CREATOR = new PersianDatePickerCreator();

        public long datetime;

        public SavedState(Parcelable superState) {
            super(superState);
        }

        /**
         * Reads in the same order writeToParcel writes, the parent's state first and then the
         * date; swapping the two would read the wrong bytes.
         */
        public SavedState(Parcel in) {
            super(in);
            datetime = in.readLong();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeLong(datetime);
        }
    }
}
