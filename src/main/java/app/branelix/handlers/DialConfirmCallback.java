/*
 * First action of the payment confirm dialog starts the dialIntent stored on the ContentBranelix
 * activity; the second action does nothing, so declining starts no call.
 */
package app.branelix.handlers;

import app.ui.callbacks.ActionCallback;

public class DialConfirmCallback implements ActionCallback {
    public final DialPermissionDialogCallback parentCallback;

    public DialConfirmCallback(DialPermissionDialogCallback parentCallback) {
        this.parentCallback = parentCallback;
    }

    @Override
    public void onFirstAction() {
        parentCallback.activity.startActivity(parentCallback.activity.dialIntent);
    }

    @Override
    public void onSecondAction() {

    }
}
