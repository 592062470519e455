/*
 * Handles the server's answer to a submitted activation code on the first-page loading screen: -1
 * and -200 show warnings, and any other result is taken as user info and passed to handleUserInfo.
 */
package app.callbacks2;

import android.util.Log;

import app.net.upload.ApiClient;
import lorrirex.org.template.Activitys.FirstPageLoading;
import lorrirex.org.template.App;
import lorrirex.org.template.Utils.SweetAlert.SweeftLoading;

import com.yoozcar.app.R;

public class FirstPageCodeResponseListener implements ApiClient.ApiCallback {
    public final FirstPageLoading loading;

    public FirstPageCodeResponseListener(FirstPageLoading loading) {
        this.loading=loading;
    }

    @Override
    public void onResultWithMessages(String res, String[] msg) {
        // The loading box is closed before any branch runs, including the one that goes on to
        // handleUserInfo.
        loading.connection.dismiss();
        // The raw result is logged only in debug mode, while the failure path below logs every
        // time.
        if (App.debugMode)
            Log.i("Info", "res:" + res);
        if (res.equals("-1")) {
            loading.connection.showMessage("","متاسفانه کد نامعتبر است", null,SweeftLoading.WARNING_TYPE);
        } else if (res.equals("-200")) {
            loading.connection.showMessage(
                    "دفعات وارد کردن کد عبور بیش از حدف مجاز بوده،" +
                            " شما بایست در 24 ساعت آینده دوباره تلاش کنید",
                    "",null,SweeftLoading.WARNING_TYPE
            );
        } else {
            loading.handleUserInfo(res);
        }
    }

    @Override
    public void onResult(String res) {
        // The request failed: the loading box turns into a message, and the code dialog under it
        // stays, so the code can be sent again.
        Log.i("Info", "err:" + res);
        loading.connection.showMessage("", loading.getString(R.string.connectError), null, SweeftLoading.WARNING_TYPE);
    }
}
