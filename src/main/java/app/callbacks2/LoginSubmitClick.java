/*
 * Starts login only when both the phone and password inputs pass validation.
 */
package app.callbacks2;

import android.view.View;

import lorrirex.org.template.Activitys.Login;

public class LoginSubmitClick implements View.OnClickListener {
        public final Login login;

        public LoginSubmitClick(Login login) {
            this.login = login;
        }

        @Override
        public void onClick(View view) {
            // && skips passwordInput.validate() when the phone check fails, so the password is not
            // checked then.
            if (this.login.phoneInput.validate() && this.login.passwordInput.validate()) {
                this.login.startLogin();
            }
        }
    }
