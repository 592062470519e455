/*
 * Receives the picked date and time from the TimePickerDialog. Only when a selection was made does
 * it send the repair acceptance for the AlertForGetRequest activity with the combined text. In
 * debug mode that text is logged first under the info_date tag.
 */
package app.car.request;

import android.util.Log;

import lorrirex.org.template.Activitys.Customer.AlertForGetRequest;
import lorrirex.org.template.App;

import app.ui.timepicker.TimePickerDialog;

public class DateSelectedListener implements TimePickerDialog.OnTimeSelectedListener
{
    public final AlertForGetRequest owner;
    
    public DateSelectedListener(AlertForGetRequest owner) {
        this.owner = owner;
    }
    
    @Override
    public void onTimeSelected(boolean selected, int year, int month, int day, int hour, int minute, String dateStr, String formattedTime) {
        if (selected) {
            if (App.debugMode) {
                Log.i("info_date", dateStr + formattedTime);
            }
            // dateStr and formattedTime are joined with no separator; the numbers are not used.
            AlertForGetRequest.acceptRepairFrom(owner, dateStr + formattedTime);
        }
    }
}
