/*
 * Routes the first-page user-info response by code: -3 asks to confirm the current user's mobile,
 * msg[0], -4, -1 and -2 show messages whose confirm actions finish or log out, a longer result is
 * user info, and anything else fails with a retry. For user info, a 24-hour expiry store decides
 * whether a DataSyncer with an ExpertSearchCallback is set up first or handleUserInfo runs at
 * once.
 */
package app.callbacks2;

import android.util.Log;

import app.net.upload.ApiClient;
import lorrirex.org.template.Activitys.FirstPageLoading;
import lorrirex.org.template.App;
import lorrirex.org.template.Utils.SweetAlert.SweeftLoading;

import com.yoozcar.app.R;

public class FirstPageResponseListener implements ApiClient.ApiCallback {
    public final FirstPageLoading loading;

    public FirstPageResponseListener(FirstPageLoading loading) {
        this.loading=loading;
    }

    @Override
    public void onResultWithMessages(String res, String[] msg) {
        if (res.equals("-3")) {
            loading.showConfirmDialog(App.currentUser.Mob);
        } else if (res.equals(msg[0])) {
            loading.connection.showMessage(
                    "",
                    loading.getResources().getString(R.string.invalid_time),
                    new FinishCallback(this),
                    SweeftLoading.WARNING_TYPE
            );
        } else if (res.equals("-4")) {
            loading.connection.showMessage(
                    "",
                    "کاربر توسط نمونه غیرفعال است",
                    new DisabledUserLogoutAction(this),
                    SweeftLoading.WARNING_TYPE
            );
        } else if (res.equals("-1")) {
            loading.connection.showMessage(
                    "",
                    "کاربرگرامی متاسفانه اطلاعات شما نامعتبر است",
                    new InvalidUserLogoutAction(this),
                    SweeftLoading.SUCCESS_TYPE
            );
        } else if (res.equals("-2")) {
            //user not found
            loading.connection.showMessage(
                    "",
                    "کاربری یافت نشد",
                    new UserNotFoundLogoutAction(this),
                    SweeftLoading.WARNING_TYPE
            );
        } else if (res.length() > 4) {
            // The store is kept on the activity under a fixed key prefix, and its expiry is reset
            // to 24 hours before the sync listener is set up.
            loading.store = new ExpiryStore(loading, "LIST_EXPERTS4_");
            if (loading.store.isExpired()) {
                loading.store.setExpiryHours(24);
                new DataSyncer(loading).listener = new ExpertSearchCallback(this, res);
            } else {
                loading.handleUserInfo(res);
            }
        } else
            onResult(res);
    }

    @Override
    public void onResult(String res) {
        Log.i("dfor1", "error: " + res);
        loading.connection.showRetryError(new ServerErrorRetryAction(this));
    }
}
