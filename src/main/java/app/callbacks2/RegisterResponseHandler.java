package app.callbacks2;

import android.util.Log;

import app.net.upload.ApiClient;
import lorrirex.org.template.Activitys.Registery;
import lorrirex.org.template.Utils.SweetAlert.SweeftLoading;

import com.yoozcar.app.R;

public class RegisterResponseHandler implements ApiClient.ApiCallback {
    public final Registery host;

    public RegisterResponseHandler(Registery host) {
        this.host = host;
    }

    @Override
    public void onResult(String result) {
        // The request failed: the loading box turns into a message, and the code dialog under it
        // stays, so the code can be sent again.
        Log.i("Info", "err:" + result);
        host.networkHelper.showMessage("", host.getString(R.string.connectError), null, SweeftLoading.WARNING_TYPE);
    }

    @Override
    public void onResultWithMessages(String result, String[] messages) {
        // -1 means an invalid code and -200 shows the generic retry error. Any other result goes
        // to saveUserAndRestart as user data.
        if (result.equals("-1")) {
            host.networkHelper.showMessage("", "متاسفانه کد نامعتبر است", null, SweeftLoading.WARNING_TYPE);
        } else if (result.equals("-200")) {
            host.networkHelper.showMessage("", host.getString(R.string.error_very_try), null, SweeftLoading.WARNING_TYPE);
        } else {
            host.networkHelper.dismiss();
            host.saveUserAndRestart(result);
        }
    }
}
