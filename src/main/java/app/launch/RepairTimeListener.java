package app.launch;

import app.ui.timepicker.TimePickerDialog;

/**
 * Sends the request for the picked day and hour; closing the picker without confirming sends
 * nothing.
 */
public class RepairTimeListener implements TimePickerDialog.OnTimeSelectedListener {
    public final RepairRequestController owner;

    public RepairTimeListener(RepairRequestController owner) {
        this.owner = owner;
    }

    @Override
    public void onTimeSelected(boolean confirmed, int year, int month, int day, int hour, int minute, String dateStr, String formattedTime) {
        if (confirmed)
            owner.sendRequest(dateStr + formattedTime);
    }
}
