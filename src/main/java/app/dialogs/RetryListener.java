/*
 * Retry-prompt callback that posts the same report again through the ReportDialog, which makes a
 * new request each time.
 */
package app.dialogs;

import app.ui.dialog.DialogHelper;

public class RetryListener implements DialogHelper.ConfirmCallback {

    public final ReportCallback owner;

    public RetryListener(ReportCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onConfirm() {
        owner.owner.sendReport(owner.report);
    }
}
