/*
 * Maps a login API reply onto the Login screen's progress dialog. A plain result is treated as a
 * failure, and its retry resends the same DataLogin. A message result is matched against status
 * codes in a fixed order, and a long reply is handed to onLoginSuccess.
 */
package app.callbacks2;

import lorrirex.org.template.Activitys.Login;
import lorrirex.org.template.datas.DataLogin;
import lorrirex.org.template.Utils.SweetAlert.SweeftLoading;

import app.net.upload.ApiClient;

import com.yoozcar.app.R;

public class LoginResultCallback implements ApiClient.ApiCallback {
    public final Login login;
    public final DataLogin dataLogin;

    public LoginResultCallback(Login login, DataLogin dataLogin) {
        this.login = login;
        this.dataLogin = dataLogin;
    }

    @Override
    public void onResult(String response) {
        login.progress.showRetryError(new LoginRetryListener(this));
    }

    @Override
    public void onResultWithMessages(String response, String[] messages) {
        // 100 means the confirmation SMS was sent, so the dialog closes and SMS confirmation opens
        // for the entered mobile number.
        if (response.equals("100")) {// success
            login.progress.dismiss();
            login.showConfirmSms(dataLogin.Mob);
        } else if (response.equals("200"))
            login.progress.showMessage("", "متاسفانه پیامک کد تایید ارسال نشد لطفا دوباره امتحان کنید", null, SweeftLoading.WARNING_TYPE);
        else {
            // messages must hold at least one element. It is compared before the numeric codes, so
            // a reply equal to messages[0] shows the invalid-time warning even if it is also -1 or
            // -4.
            if (response.equals(messages[0])) {
                login.progress.showWarning(login.getResources().getString(R.string.invalid_time));
                return;
            } else {
                if (response.equals("-1"))
                    login.progress.showUserError();
                else if (response.equals("-4"))
                    login.progress.showMessage("", "کاربر توسط نمونه غیرفعال است", null, SweeftLoading.WARNING_TYPE);
                else {
                    // Any unmatched reply longer than four characters is passed on as a success.
                    // -200 has exactly four characters, so it reaches the lockout message, and
                    // every other short code offers a retry.
                    if (response.length() > 4) {
                        login.onLoginSuccess(response);
                    } else {
                        if (response.equals("-200")) {
                            login.progress.showMessage("", "دفعات نامعتبر بودن اطلاعات شما بیش از حد مجاز بوده، شما بایست در 24 ساعت آینده دوباره تلاش کنید", null, SweeftLoading.WARNING_TYPE);
                        } else {
                            login.progress.showRetryError(new LoginRetryListener(this));
                        }
                    }
                }
            }
        }
    }
}
