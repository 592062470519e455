/*
 * Turns the server's reply to a report post into the next dialog. Result "-1" shows an identity
 * error, "2" a user error and "100" a success message whose confirm closes the report dialog; any
 * other result, and a reply that arrives without messages, shows a retry prompt that resends the
 * same report.
 */
package app.dialogs;

import lorrirex.org.template.datas.DataReport;
import lorrirex.org.template.Utils.SweetAlert.SweeftLoading;

import app.net.upload.ApiClient;

public class ReportCallback implements ApiClient.ApiCallback {

    public final ReportDialog owner;
    public final DataReport report;

    public ReportCallback(ReportDialog owner, DataReport report) {
        this.owner = owner;
        this.report = report;
    }

    @Override
    public void onResult(String response) {
        // A plain response without result code is treated as a failure.
        owner.dialogManager.showRetryError(new RetryListener(this));
    }

    @Override
    public void onResultWithMessages(String result, String[] messages) {
        if (result.equals("-1")) {
            owner.dialogManager.showIdentityError();
        }

        else if (result.equals("2")) {
            owner.dialogManager.showUserError();
        }

        else if (result.equals("100")) {
            owner.dialogManager.showMessage("", "\u06af\u0632\u0627\u0631\u0634 \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u0627\u0631\u0633\u0627\u0644 \u0634\u062f", new CancelListener(this), SweeftLoading.SUCCESS_TYPE);
        }

        else {
            owner.dialogManager.showRetryError(new RetryListener(this));
        }

    }
}
