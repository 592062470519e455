/*
 * Handles the server reply to a password change by mapping fixed reply codes to messages on the
 * main activity's shabaRequester. The success message carries a CancelDialogListener. Any unknown
 * code, and any transport error, offers a retry through PasswordRetryListener.
 */
package app.callbacks2;

import android.app.Dialog;

import app.net.upload.ApiClient;
import lorrirex.org.template.Activitys.mainActive;
import lorrirex.org.template.Utils.SweetAlert.SweeftLoading;

public class PasswordResponseHandler implements ApiClient.ApiCallback {
    public final Dialog dialog;
    public final mainActive mainActivity;
    public final String passwordJson;

    public PasswordResponseHandler(mainActive mainActivity, Dialog dialog, String passwordJson) {
        this.mainActivity = mainActivity;
        this.dialog = dialog;
        this.passwordJson = passwordJson;
    }

    @Override
    public void onResultWithMessages(final String response, String[] messages) {
        // Codes are matched exactly: "-1" warns about the user id, "200" means the old password
        // was wrong, and "100" means the change succeeded.
        if (response.equals("-1")) {
            mainActivity.shabaRequester.showMessage("", "شناسه کاربری شما نامعبر می باشدیخص", null, SweeftLoading.WARNING_TYPE);
        } else if (response.equals("200")) {
            mainActivity.shabaRequester.showMessage("", "رمز عبور قبلی شما صحیح نمی باشد", null, SweeftLoading.WARNING_TYPE);
        } else if (response.equals("100")) {
            mainActivity.shabaRequester.showMessage("رمز عبور شما با موفقیت تغیر کرد", "", new CancelDialogListener(this), SweeftLoading.SUCCESS_TYPE);
        } else {
            // Any other reply, an empty string for example, falls through to the retry prompt.
            mainActivity.shabaRequester.showRetryError(new PasswordRetryListener(this));
        }
    }

    @Override
    public void onResult(String error) {
        mainActivity.shabaRequester.showRetryError(new PasswordRetryListener(this));
    }
}
