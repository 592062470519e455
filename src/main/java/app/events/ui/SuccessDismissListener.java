/*
 * When the delete-success message is confirmed, calls the apprentice adapter's messenger, if one
 * is set, with an empty result so its owner can react.
 */
package app.events.ui;

import app.ui.dialog.DialogHelper;

public class SuccessDismissListener implements DialogHelper.ConfirmCallback {

    final DeleteApprenticeResponse owner;

    public SuccessDismissListener(DeleteApprenticeResponse owner) {
        this.owner = owner;
    }

    @Override
    public void onConfirm() {
        if (owner.parent.messenger != null)
            owner.parent.messenger.onResult("");
    }
}
