package app.launch;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

/**
 * The options dialog's "other time" button: keeps the details and asks for the day and hour.
 */
public class RepairTimeClick implements MaterialDialog.SingleButtonCallback {
    public final RepairRequestController owner;

    public RepairTimeClick(RepairRequestController owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        owner.details = dialog.getInputEditText().getText().toString().trim();
        owner.showTimePicker();
    }
}
