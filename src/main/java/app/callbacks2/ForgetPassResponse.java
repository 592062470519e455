/*
 * Turns the reply to a password recovery request into feedback on the Login screen's progress
 * dialog. Every branch acts on login.progress, so that field must already hold a dialog when the
 * reply arrives. A retry builds a ForgetPassRetryListener around this callback.
 */
package app.callbacks2;

import lorrirex.org.template.Activitys.Login;
import lorrirex.org.template.Utils.SweetAlert.SweeftLoading;

import app.net.upload.ApiClient;

import com.yoozcar.app.R;

    /**
     * Maps forget-pass server codes to dialogs on login.progress; any code not listed shows the user
     * error.
     */
    public class ForgetPassResponse implements ApiClient.ApiCallback {
        public final Login login;

        public ForgetPassResponse(Login login) {
            this.login = login;
        }

        /**
         * Called without server codes; offers a retry through a ForgetPassRetryListener.
         */
        @Override
        public void onResult(String res) {
            login.progress.showRetryError(new ForgetPassRetryListener(this));
        }

        @Override
        public void onResultWithMessages(String res, String[] extra) {
            // Matching is on the exact text, and a null res makes the switch throw
            // NullPointerException.
            switch (res) {
                case "100":
                    // 100 is the only success case; 200 and -200 both end in warnings.
                    login.progress.showMessage("", "\u0631\u0645\u0632 \u0639\u0628\u0648\u0631 \u062c\u062f\u06cc\u062f \u0634\u0645\u0627 \u0628\u0635\u0648\u0631\u062a \u067e\u06cc\u0627\u0645\u06a9 \u0628\u0631\u0627\u06cc \u0634\u0645\u0627 \u0627\u0631\u0633\u0627\u0644 \u0634\u062f", null, SweeftLoading.SUCCESS_TYPE);
                    return;
                case "200":
                    login.progress.showMessage("", "\u0631\u0645\u0632 \u0639\u0628\u0648\u0631 \u062c\u062f\u06cc\u062f \u0627\u0631\u0633\u0627\u0644 \u0646\u0634\u062f \u0644\u0637\u0641\u0627 \u062f\u0648\u0628\u0627\u0631\u0647 \u0627\u0645\u062a\u062d\u0627\u0646 \u06a9\u0646\u06cc\u062f", null, SweeftLoading.WARNING_TYPE);
                    return;
                case "-200":
                    login.progress.showMessage("", login.getString(R.string.error_very_try), null, SweeftLoading.WARNING_TYPE);
                    return;
                // A "0" reply is handled like a failed request and offers the same retry as
                // onResult.
                case "0":
                    login.progress.showRetryError(new ForgetPassRetryListener(this));
                    return;
                // This case matches a whole text reply rather than a number and shows the invalid
                // time message.
                case "invalid key2 !":
                    login.progress.showWarning(login.getResources().getString(R.string.invalid_time));
                    return;
                default:
                    login.progress.showUserError();
                    return;
            }
        }
    }
