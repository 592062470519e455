/*
 * Retries an online payment by calling payOnline with the same input the failed attempt used.
 */
package app.events.ui;

import app.ui.dialog.DialogHelper;

public class ReloadUrlListener implements DialogHelper.ConfirmCallback {

    final OpenUrlResponse owner;

    public ReloadUrlListener(OpenUrlResponse owner) {
        this.owner = owner;
    }

    @Override
    public void onConfirm() {
        owner.adapter.payOnline(owner.input);
    }
}
