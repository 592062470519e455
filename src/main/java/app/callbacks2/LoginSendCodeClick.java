/*
 * Sends the code typed in the code dialog, together with the stored mobile number, to
 * Login.activateAccount.
 */
package app.callbacks2;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import lorrirex.org.template.Activitys.Login;

import app.ui.dialog.DialogHelper;

import com.yoozcar.app.R;

    public class LoginSendCodeClick implements View.OnClickListener {
        public final Login login;
        public final Dialog passDialog;
        public final String mobileNumber;

        public LoginSendCodeClick(Login login, Dialog dialog, String mobileNumber) {
            this.login = login;
            this.passDialog = dialog;
            this.mobileNumber = mobileNumber;
        }

        @Override
        public void onClick(View view) {
            // A fresh DialogHelper goes into login.progress before the call, so reply callbacks
            // that use login.progress act on this new dialog.
            this.login.progress = new DialogHelper(this.login);
            // Spaces around the code are trimmed; an empty entry is still sent.
            this.login.activateAccount(this.passDialog, this.mobileNumber, ((EditText) this.passDialog.findViewById(R.id.etCode)).getText().toString().trim());
        }
    }
