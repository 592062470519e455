/*
 * Handles the reply to the captcha-checked request. A wrong-text reply or a not-found reply shows
 * a warning and then refreshes the captcha. Any other reply swaps in a new dialog helper and moves
 * on to fetchData. A failed call offers a retry that reruns loadData.
 */
package app.almerel;

import lorrirex.org.template.Activitys.AlmeRel.mainAlmeRel;
import lorrirex.org.template.Utils.SweetAlert.SweeftLoading;

import app.net.upload.ApiClient;
import app.ui.dialog.DialogHelper;

public class AlmeRelResponseHandler implements ApiClient.ApiCallback {
    public final mainAlmeRel degree;

    public AlmeRelResponseHandler(mainAlmeRel degree) {
        this.degree = degree;
    }

    @Override
    public void onResultWithMessages(String s, String[] strings) {
        // Both warning branches fall through to the refreshCaptcha call below the if chain, so
        // each warning comes with a new captcha.
        if (s.contains("متن درون تصویر اشتباه وارد شده است!"))
            degree.dialogHelper.showMessage("متن تصویر اشباه است", "", null, SweeftLoading.WARNING_TYPE);
        else if (s.contains("طلاعات مربوط به تخلف")) {
            degree.dialogHelper.showMessage("", "اطلاعات مربوط به تخلف این وسیله نقلیه یافت نشد", null, SweeftLoading.WARNING_TYPE);
        } else {
            // Any other reply counts as success: the old dialog is replaced before fetchData, and
            // refreshCaptcha is skipped.
            degree.dialogHelper.dismiss();
            degree.dialogHelper = new DialogHelper(degree);
            degree.fetchData();
            return;
        }
        mainAlmeRel.refreshCaptcha(degree);
    }

    @Override
    public void onResult(String s) {
        // Failure path: confirming the retry dialog reruns the screen's static loadData with this
        // handler's screen.
        degree.dialogHelper.showRetryError(new AlmeRelRetryListener(this));
    }
}
