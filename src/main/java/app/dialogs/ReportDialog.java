/*
 * Holds the state a report form shares among its listeners (chosen type, chosen box, reason input,
 * dialog helper) and posts the report through a new ApiClient.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.widget.EditText;

import lorrirex.org.template.Utils.CustomViews.cv_checkBox;
import lorrirex.org.template.datas.DataReport;

import app.net.upload.ApiClient;
import app.ui.dialog.DialogHelper;

public class ReportDialog {

    public Context context;
    /**
     * Empty means no option is chosen yet; SubmitClickListener refuses to send while it stays
     * empty.
     */
    public String reportType = "";
    public Dialog dialog;
    public cv_checkBox selectedCheckBox = null;
    public EditText reasonInput;
    /**
     * Must be set before sendReport, which calls showLoading on it; SubmitClickListener assigns
     * it, and a retry reuses it.
     */
    public DialogHelper dialogManager;
    public ApiClient requestSender;

    public ReportDialog(Context context) {
        this.context = context;
    }

    public void sendReport(DataReport report) {
        // A new client is made for each send and handed to the loading dialog along with the
        // request.
        requestSender = new ApiClient(context);
        dialogManager.showLoading(requestSender);
        requestSender.requestJson("report_post", report, new ReportCallback(this, report));
    }
}
