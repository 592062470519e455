/*
 * Resends a failed apprentice delete for the same row position; deleteApprentice builds a new
 * request each time.
 */
package app.events.ui;

import app.ui.dialog.DialogHelper;

public class RetryDeleteListener implements DialogHelper.ConfirmCallback {

    final DeleteApprenticeResponse owner;

    public RetryDeleteListener(DeleteApprenticeResponse owner) {
        this.owner = owner;
    }

    @Override
    public void onConfirm() {
        owner.parent.deleteApprentice(owner.position);
    }
}
