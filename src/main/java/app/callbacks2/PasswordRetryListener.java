package app.callbacks2;

import app.ui.dialog.DialogHelper;

/**
 * Retry of change_pass: resends the same JSON with the same dialog.
 */
public class PasswordRetryListener implements DialogHelper.ConfirmCallback {
    public final PasswordResponseHandler owner;

    public PasswordRetryListener(PasswordResponseHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onConfirm() {
        // passwordJson is the {"pass_old","pass_new"} text that changePassword sent.
        owner.mainActivity.changePassword(owner.passwordJson, owner.dialog);
    }
}
