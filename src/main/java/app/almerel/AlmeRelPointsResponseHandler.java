/*
 * Handles the reply to the screen's data request. A reply containing the not-found phrase shows a
 * warning and refreshes the captcha, and any other text goes to handleResponse.
 */
package app.almerel;

import android.util.Log;

import lorrirex.org.template.Activitys.AlmeRel.mainAlmeRel;
import lorrirex.org.template.Utils.SweetAlert.SweeftLoading;

import com.google.gson.Gson;

import app.net.upload.ApiClient;

public class AlmeRelPointsResponseHandler implements ApiClient.ApiCallback {
    public final mainAlmeRel degree;

    public AlmeRelPointsResponseHandler(mainAlmeRel degree) {
        this.degree = degree;
    }

    @Override
    public void onResultWithMessages(String s, String[] strings) {
        if (s.contains("طلاعات مربوط به تخلف")) {
            degree.dialogHelper.showMessage("", "اطلاعات مربوط به تخلف این وسیله نقلیه یافت نشد", null, SweeftLoading.WARNING_TYPE);
            mainAlmeRel.refreshCaptcha(degree);
        } else degree.handleResponse(s);

        // The screen's data is logged as JSON after both branches.
        Log.i("info", "onCreate: " + new Gson().toJson(degree.data));
    }

    @Override
    public void onResult(String s) {
        // onResult is the failure path: the retry dialog this shows leads to fetchData.
        degree.dialogHelper.showRetryError(new AlmeRelRetryAction(this));
    }
}
