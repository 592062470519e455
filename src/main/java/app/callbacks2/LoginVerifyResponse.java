/*
 * Handles the reply to the code verification request on the Login screen, either showing a warning
 * on login.progress or finishing the login.
 */
package app.callbacks2;

import lorrirex.org.template.Activitys.Login;
import lorrirex.org.template.Utils.SweetAlert.SweeftLoading;

import app.net.upload.ApiClient;

import com.yoozcar.app.R;

    public class LoginVerifyResponse implements ApiClient.ApiCallback {
        public final Login login;

        public LoginVerifyResponse(Login login) {
            this.login = login;
        }

        /**
         * The request failed: the progress dialog turns into a message, and the code dialog under
         * it stays, so the code can be sent again.
         */
        @Override
        public void onResult(String res) {
            login.progress.showMessage("", login.getString(R.string.connectError), null, SweeftLoading.WARNING_TYPE);
        }

        @Override
        public void onResultWithMessages(String res, String[] extra) {
            // -1 and -200 each show a warning and leave the user on the screen to try again.
            if (res.equals("-1")) {
                login.progress.showMessage("", "\u0645\u062a\u0627\u0633\u0641\u0627\u0646\u0647 \u06a9\u062f \u0646\u0627\u0645\u0639\u062a\u0628\u0631 \u0627\u0633\u062a", null, SweeftLoading.WARNING_TYPE);
            } else if (res.equals("-200")) {
                login.progress.showMessage("", login.getString(R.string.error_very_try), null, SweeftLoading.WARNING_TYPE);
            } else {
                // The progress dialog is dismissed before onLoginSuccess runs, so it is already
                // gone when the login result is handled.
                login.progress.dismiss();
                login.onLoginSuccess(res);
            }
        }
    }
