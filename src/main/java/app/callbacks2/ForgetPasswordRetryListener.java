package app.callbacks2;

import app.ui.dialog.DialogHelper;

public class ForgetPasswordRetryListener implements DialogHelper.ConfirmCallback {

    public final LoginResponse owner;

    public ForgetPasswordRetryListener(LoginResponse owner) {
        this.owner = owner;
    }

    @Override
    public void onConfirm() {
        // Reruns forgetPassword with the Login's current forgetPhone.
        owner.login.forgetPassword();
    }
}
