/*
 * Confirm action for the retry dialog raised by BranelixResponseHandler; it restarts from
 * startProcess rather than loadData, so the first request is sent again.
 */
package app.branelix.handlers;

import app.ui.dialog.DialogHelper;

import lorrirex.org.template.Activitys.branelix.mainBranelix;

public class BranelixRetryAfterErrorCallback implements DialogHelper.ConfirmCallback {
    public final BranelixResponseHandler parent;

    public BranelixRetryAfterErrorCallback(BranelixResponseHandler parent) {
        this.parent = parent;
    }

    @Override
    public void onConfirm() {
        mainBranelix.startProcess(parent.activity);
    }
}
