/*
 * Sets the confirmed flag before dismissing, so the dismiss callback can tell a confirm from a
 * cancel.
 */
package app.ui.timepicker;

import android.view.View;

public class TimeConfirmListener implements View.OnClickListener {

    public final TimePickerDialog dialog;

    public TimeConfirmListener(TimePickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.confirmed = true;
        dialog.dismiss();
    }

}
