/*
 * Retry callback for a failed login. It resubmits the DataLogin captured by the
 * LoginResultCallback owner through Login.loginUser.
 */
package app.callbacks2;

import app.ui.dialog.DialogHelper;

public class LoginRetryListener implements DialogHelper.ConfirmCallback {
    public final LoginResultCallback owner;

    public LoginRetryListener(LoginResultCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onConfirm() {
        owner.login.loginUser(owner.dataLogin);
    }
}
