/*
 * Handles the reply to the first request of the flow. A plain result counts as a failure and
 * offers a retry that restarts the whole process. With messages, the reply text is matched: a
 * wrong image-text reply or a missing violation record shows a warning and then refreshes the
 * captcha, and any other reply moves on to loadData.
 */
package app.branelix.handlers;

import app.net.upload.ApiClient;
import app.ui.dialog.DialogHelper;

import lorrirex.org.template.Activitys.branelix.mainBranelix;
import lorrirex.org.template.Utils.SweetAlert.SweeftLoading;

public class BranelixResponseHandler implements ApiClient.ApiCallback {
    public final mainBranelix activity;

    public BranelixResponseHandler(mainBranelix activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String response) {
        activity.dialogHelper.showRetryError(new BranelixRetryAfterErrorCallback(this));
    }

    @Override
    public void onResultWithMessages(String response, String[] messages) {
        // Checked first, so a reply that contains both phrases is treated as a wrong image text.
        if (response.contains("متن درون تصویر اشتباه وارد شده است!")) {
            activity.dialogHelper.showMessage("متن تصویر اشباه است", "", null, SweeftLoading.WARNING_TYPE);
        } else if (response.contains("طلاعات مربوط به تخلف")) { // no violation record found for the vehicle
            activity.dialogHelper.showMessage("", "اطلاعات مربوط به تخلف این وسیله نقلیه یافت نشد", null, SweeftLoading.WARNING_TYPE);
        } else {
            // The helper is replaced before loadData so the next reply gets a fresh one. The
            // return skips refreshCaptcha.
            activity.dialogHelper.dismiss();
            activity.dialogHelper = new DialogHelper(activity);
            activity.loadData();
            return;
        }
        mainBranelix.refreshCaptcha(activity);
    }
}
