/*
 * Checks the forgot-password phone input as the user types. The positive button is enabled only
 * while Login's utils accept the text, and only valid text is copied to forgetPhone, so an invalid
 * edit leaves the last valid value in place.
 */
package app.callbacks2;

import lorrirex.org.template.Activitys.Login;

public class LoginPhoneInputWatcher implements com.afollestad.materialdialogs.MaterialDialog.InputCallback {
    public final Login login;

    public LoginPhoneInputWatcher(Login login) {
        this.login = login;
    }

    @Override
    public void onInput(com.afollestad.materialdialogs.MaterialDialog dialog, CharSequence input) {
        if (login.utils.isValidPhone(input.toString())) {
            dialog.getActionButton(com.afollestad.materialdialogs.DialogAction.POSITIVE).setEnabled(true);
            login.forgetPhone = input.toString();
        } else {
            dialog.getActionButton(com.afollestad.materialdialogs.DialogAction.POSITIVE).setEnabled(false);
        }
    }
}
