/*
 * Retry callback for a failed forgotten-password request. On confirm it calls forgetPassword on
 * the Login held by the ForgetPassResponse owner.
 */
package app.callbacks2;

import app.ui.dialog.DialogHelper;

public class ForgetPasswordRetryListener implements DialogHelper.ConfirmCallback {

    public final ForgetPassResponse owner;

    public ForgetPasswordRetryListener(ForgetPassResponse owner) {
        this.owner = owner;
    }

    @Override
    public void onConfirm() {
        owner.login.forgetPassword();
    }
}
