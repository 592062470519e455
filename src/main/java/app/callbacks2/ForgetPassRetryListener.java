package app.callbacks2;

import app.ui.dialog.DialogHelper;

/**
 * Retry of the forgot-password request; LoginRetryListener does the same for loginuser.
 */
public class ForgetPassRetryListener implements DialogHelper.ConfirmCallback {
    public final ForgetPassResponse owner;

    public ForgetPassRetryListener(ForgetPassResponse owner) {
        this.owner = owner;
    }

    @Override
    public void onConfirm() {
        // Resends the phone number still held in login.forgetPhone.
        owner.login.forgetPassword();
    }
}
