/*
 * Maps a registration API reply onto messages shown by the screen's network helper. A plain result
 * counts as a failure and offers a retry that resends the registration. In a message result, 100
 * opens SMS confirmation, and any code not listed offers a retry.
 */
package app.callbacks2;

import lorrirex.org.template.Activitys.Registery;
import lorrirex.org.template.Utils.SweetAlert.SweeftLoading;

import app.net.upload.ApiClient;

public class RegisteryResultCallback implements ApiClient.ApiCallback {
    public final Registery registery;

    public RegisteryResultCallback(Registery registery) {
        this.registery = registery;
    }

    @Override
    public void onResult(String response) {
        registery.networkHelper.showRetryError(new RegisteryRetryListener(this));
    }

    @Override
    public void onResultWithMessages(String response, String[] messages) {
        // Each negative code reports one problem: -3 a wrong mobile number, -2 a wrong referrer
        // number, -4 not a member, and -1 a wrong id.
        if (response.equals("-3"))
            registery.networkHelper.showMessage("", "شماره موبایل شما اشتباه است", null, SweeftLoading.WARNING_TYPE);
        else if (response.equals("-2"))
            registery.networkHelper.showMessage("", "شماره موبایل معرف شما اشتباه است", null, SweeftLoading.WARNING_TYPE);
        else if (response.equals("-4"))
            registery.networkHelper.showMessage("", "کاربرگرامی شما در نمونه عضو نشده اید، جهت عضو در نمونه میتوانید با کارشناسان ما تماس بگیرید", null, SweeftLoading.WARNING_TYPE);
        else if (response.equals("-1"))
            registery.networkHelper.showMessage("", "شناسه شما اشتباه است", null, SweeftLoading.WARNING_TYPE);
        else {
            if (response.equals("100")) {
                registery.showConfirmSmsDialog();
            } else {
                // 200 means the SMS failed to send, and 300 means the user is already registered.
                // Anything else, for example 500 or an empty string, falls through to the retry
                // dialog.
                if (response.equals("200"))
                    registery.networkHelper.showMessage("", "پیامک ارسال نشد، لطفا دوباره امتحان کنید", null, SweeftLoading.WARNING_TYPE);
                else if (response.equals("300"))
                    registery.networkHelper.showMessage("", "کاربر گرامی شما قبلا عضو شده اید در صورت فراموشی رمز عبور به قسمت فراموشی رمز عبور مراجعه نمایید.", null, SweeftLoading.WARNING_TYPE);
                else
                    registery.networkHelper.showRetryError(new RegisteryRetryListener(this));
            }
        }
    }
}
