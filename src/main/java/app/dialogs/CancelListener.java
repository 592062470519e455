/*
 * Confirm callback that closes the report's dialog, reached through the callback's owning
 * ReportDialog.
 */
package app.dialogs;

import app.ui.dialog.DialogHelper;

public class CancelListener implements DialogHelper.ConfirmCallback {

    public final ReportCallback owner;

    public CancelListener(ReportCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onConfirm() {
        owner.owner.dialog.cancel();
    }
}
