package app.launch;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * The options dialog's positive button: keeps the details and sends the request for now.
 */
public class RepairNowInput implements MaterialDialog.InputCallback {
    public final RepairRequestController owner;

    public RepairNowInput(RepairRequestController owner) {
        this.owner = owner;
    }

    @Override
    public void onInput(MaterialDialog dialog, CharSequence input) {
        owner.details = input.toString().trim();
        owner.sendRequest("");
    }
}
