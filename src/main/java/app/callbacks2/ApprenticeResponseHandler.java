/*
 * Turns the server reply to an apprentice submission into a dialog shown through the host screen's
 * connection helper. Four result codes get their own warning or success message. Any other code,
 * and any reply that comes through onResult, shows a retry error, and confirming it resubmits
 * through ApprenticeRefreshCallback.
 */
package app.callbacks2;

import app.net.upload.ApiClient;
import lorrirex.org.template.Activitys.IntroduceApprentice;
import lorrirex.org.template.Utils.SweetAlert.SweeftLoading;

import com.yoozcar.app.R;

public class ApprenticeResponseHandler implements ApiClient.ApiCallback {
    public final IntroduceApprentice host;


    public ApprenticeResponseHandler(IntroduceApprentice host) {
        this.host = host;
    }

    @Override
    public void onResult(String result) {
        host.connection.showRetryError(new ApprenticeRefreshCallback(this));
    }

    @Override
    public void onResultWithMessages(String result, String[] messages) {
        // Codes are compared as exact strings. Only -1 takes its warning text from resources; the
        // other known codes use fixed Persian texts.
        if (result.equals("-1")) {
            host.connection.showWarning(host.getResources().getString(R.string.invalidUser));
        } else if (result.equals("-2")) {
            host.connection.showMessage("", "کاربری با این شماره همراه یافت نشد", null, SweeftLoading.WARNING_TYPE);

        } else if (result.equals("-3")) {
            host.connection.showMessage("این شاگرد در لیست شما وجود دارد", "", null, SweeftLoading.WARNING_TYPE);
        } else if (result.equals("100")) {
            host.connection.showMessage("شاگرد با موفقیت اضافه شد", "", null, SweeftLoading.SUCCESS_TYPE);

        } else {
            host.connection.showRetryError(new ApprenticeRefreshCallback(this));
        }
    }
}
