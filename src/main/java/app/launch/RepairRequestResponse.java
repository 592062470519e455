/*
 * Receives the outcome of one send_request_repair call made by RepairRequestController.sendRequest
 * and answers through the controller's dialogHelper. Each retry path builds a RepairRetryCallback
 * that calls sendRequest again with the time stored here.
 */
package app.launch;

import app.net.upload.ApiClient;

import com.yoozcar.app.R;
import lorrirex.org.template.Utils.SweetAlert.SweeftLoading;

/**
 * Turns the send_request_repair reply into a message, a warning or a retry of the same time.
 */
public class RepairRequestResponse implements ApiClient.ApiCallback {
    public final RepairRequestController owner;
    /**
     * Kept so a retry resends the same visit time: "" for now, or the picked day and hour.
     */
    public final String time;

    public RepairRequestResponse(RepairRequestController owner, String time) {
        this.owner = owner;
        this.time = time;
    }

    @Override
    public void onResult(String error) {
        owner.dialogHelper.showRetryError(new RepairRetryCallback(this));
    }

    @Override
    public void onResultWithMessages(String result, String[] messages) {
        if (result.equals("100")) {
            owner.dialogHelper.showMessage("درخواست شما برای استادکار ارسال شد", "", null, SweeftLoading.SUCCESS_TYPE);
        } else if (result.equals("-1")) {
            owner.dialogHelper.showWarning(owner.context.getString(R.string.invalidUser));
        } else if (result.equals("-100")) {
            owner.dialogHelper.showWarning(owner.context.getString(R.string.invalid_info));
        } else if (result.equals(messages[0])) {
            owner.dialogHelper.showWarning(owner.context.getString(R.string.invalid_time));
        } else {
            owner.dialogHelper.showRetryError(new RepairRetryCallback(this));
        }
    }
}
