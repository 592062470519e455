/*
 * Confirm callback that cancels the dialog held by the given PasswordResponseHandler when the user
 * confirms.
 */
package app.callbacks2;

import app.ui.dialog.DialogHelper;

public class CancelDialogListener implements DialogHelper.ConfirmCallback {
    public final PasswordResponseHandler dialog;

    public CancelDialogListener(PasswordResponseHandler dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onConfirm() {
        dialog.dialog.cancel();
    }
}
