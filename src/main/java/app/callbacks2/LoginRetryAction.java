package app.callbacks2;

import app.ui.dialog.DialogHelper;

/**
 * Confirm handler for the "-1" reply dialog. It logs the user out.
 */
public class LoginRetryAction implements DialogHelper.ConfirmCallback {
    public final FirstPageResponseListener owner;
    public LoginRetryAction(FirstPageResponseListener owner) {
        this.owner=owner;
    }

    @Override
    public void onConfirm() {
        owner.loading.logout();
    }
}
