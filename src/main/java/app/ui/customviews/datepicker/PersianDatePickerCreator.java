/*
 * Rebuilds PersianDatePicker.SavedState objects from a Parcel during Android state restoration:
 * createFromParcel passes the parcel to SavedState's constructor, and newArray returns a
 * SavedState array of the requested size.
 */
package app.ui.customviews.datepicker;

import android.os.Parcel;
import android.os.Parcelable;

import lorrirex.org.template.Utils.CustomViews.PersianDatePicker.PersianDatePicker;

public final class PersianDatePickerCreator implements Parcelable.Creator {

    @Override
    public Object[] newArray(int size) {
        return new PersianDatePicker.SavedState[size];
    }

    @Override
    public Object createFromParcel(Parcel in) {
        return new PersianDatePicker.SavedState(in);
    }

}
