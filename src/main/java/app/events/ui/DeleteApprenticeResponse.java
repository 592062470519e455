/*
 * Turns the server's reply to an apprentice delete into a dialog. It keeps the adapter and the row
 * position so a retry can resend the same request.
 */
package app.events.ui;

import com.yoozcar.app.R;

import app.net.upload.ApiClient;
import lorrirex.org.template.Utils.SweetAlert.SweeftLoading;

public class DeleteApprenticeResponse implements ApiClient.ApiCallback {

    final ApprenticeListAdapter parent;
    final int position;

    public DeleteApprenticeResponse(ApprenticeListAdapter parent, int position) {
        this.parent = parent;
        this.position = position;
    }

    @Override
    public void onResult(String result) {
        // A reply without a header counts as a failure and offers a retry.
        parent.dialogManager.showRetryError(new RetryDeleteListener(this));
    }

    @Override
    public void onResultWithMessages(String header, String[] messages) {
        // Header "-1" shows the invalid-user string and "100" shows success, notifying the
        // adapter's messenger once the message is dismissed. "200" shows a warning with no
        // follow-up, and any other header offers a retry.
        if (header.equals("-1")) {
            parent.dialogManager.showWarning(parent.context.getResources().getString(R.string.invalidUser));
        } else if (header.equals("100")) {
            String success = "شاگرد با موفقیت حذف شد";
            String warning = "";
            parent.dialogManager.showMessage(success, warning, new SuccessDismissListener(this), SweeftLoading.SUCCESS_TYPE);
        } else if (header.equals("200")) {
            String success = "";
            String warning = "این شاگرد مربوط به شما نیست";
            parent.dialogManager.showMessage(success, warning, null, SweeftLoading.WARNING_TYPE);
        } else {
            parent.dialogManager.showRetryError(new RetryDeleteListener(this));
        }
    }
}
