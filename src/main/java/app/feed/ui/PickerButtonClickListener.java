/*
 * Sends clicks on the picker button to the activity's onPickerButtonClick. It holds no state apart
 * from the activity reference.
 */
package app.feed.ui;

import android.view.View;

import lorrirex.org.template.Activitys.sendPost.MainShowPickerInsta;

public class PickerButtonClickListener implements View.OnClickListener {
    public PickerButtonClickListener(MainShowPickerInsta mainShowPickerInsta) {
        this.activity = mainShowPickerInsta;
    }

    public final MainShowPickerInsta activity;

    @Override public void onClick(View v) {
        activity.onPickerButtonClick();
    }
}
