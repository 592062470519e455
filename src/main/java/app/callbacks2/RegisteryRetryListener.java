/*
 * Retry callback that resends registration by calling sendRegister on the Registery held by the
 * RegisteryResultCallback owner.
 */
package app.callbacks2;

import app.ui.dialog.DialogHelper;

public class RegisteryRetryListener implements DialogHelper.ConfirmCallback {
    public final RegisteryResultCallback owner;

    public RegisteryRetryListener(RegisteryResultCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onConfirm() {
        owner.registery.sendRegister();
    }
}
