package app.car.request;

import android.util.Log;

import lorrirex.org.template.Activitys.Customer.AlertForGetRequest;
import lorrirex.org.template.App;

import app.ui.timepicker.TimePickerDialog;

/**
 * Builds the request date from the picker and submits it.
 */
public class DateSelectedListener implements TimePickerDialog.OnTimeSelectedListener
{
    public final AlertForGetRequest owner;
    
    public DateSelectedListener(AlertForGetRequest owner) {
        this.owner = owner;
    }
    
    @Override
    public void onTimeSelected(boolean selected, int year, int month, int day, int hour, int minute, String str, String str2) {
        // Nothing happens when the picker closes without a selection.
        if (selected) {
            if (App.debugMode) {
                Log.i("info_date", str + str2);
            }
            // str and str2 are joined with no separator; the numeric fields are not used.
            String DateRequest = str + str2;
            AlertForGetRequest.acceptRepairFrom(owner, DateRequest);
        }
    }
}
