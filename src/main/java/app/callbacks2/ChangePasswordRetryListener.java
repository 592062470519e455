package app.callbacks2;

import app.ui.dialog.DialogHelper;

public class ChangePasswordRetryListener implements DialogHelper.ConfirmCallback {
    public final PasswordResponseHandler owner;

    public ChangePasswordRetryListener(PasswordResponseHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onConfirm() {
        // Retry reuses the same password JSON and dialog as the first attempt.
        owner.mainActivity.changePassword(owner.passwordJson, owner.dialog);
    }
}
