/*
 * When the forgot-password dialog's button is pressed, this normalises the phone number stored on
 * Login to a leading-zero local form. It then gives Login a new DialogHelper and starts
 * forgetPassword.
 */
package app.callbacks2;

import lorrirex.org.template.Activitys.Login;

import app.ui.dialog.DialogHelper;

public class LoginPhoneFormatListener implements com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback {
    public final Login login;

    public LoginPhoneFormatListener(Login login) {
        this.login = login;
    }

    @Override
    public void onClick(com.afollestad.materialdialogs.MaterialDialog dialog, com.afollestad.materialdialogs.DialogAction which) {

        // For example, 09123456789 (11 chars), 9123456789 (10) and 989123456789 (12) all become
        // +989123456789. A 10-, 11- or 12-char number with the wrong prefix becomes empty, and any
        // other length passes through trimmed.
        String phone = login.forgetPhone.trim();
        if (phone.length() == 11) {
            if (phone.startsWith("09")) {
                String temp = "";
                for (int i = 1; i < phone.length(); i++) {
                    temp += phone.charAt(i);
                }
                temp = "+98" + temp;
                phone = temp;
            } else {
                phone = "";
            }
        } else if (phone.length() == 10) {
            if (phone.startsWith("9")) {
                phone = "+98" + phone;
            } else {
                phone = "";
            }
        } else if (phone.length() == 12) {
            if (phone.startsWith("98")) {
                phone = "+" + phone;
            } else {
                phone = "";
            }
        }


        // Replacing +98 with 0 turns each normalised form into the local form, for example
        // +989123456789 becomes 09123456789.
        login.forgetPhone =  phone.replace("+98","0");
        login.progress = new DialogHelper(login);
        login.forgetPassword();
    }
}
