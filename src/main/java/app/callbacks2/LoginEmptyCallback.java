/*
 * Single-button dialog callback whose onClick is empty. The Login passed in is not kept, so
 * pressing the button runs no code here.
 */
package app.callbacks2;

import lorrirex.org.template.Activitys.Login;

public class LoginEmptyCallback implements com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback {
    public LoginEmptyCallback(Login login) {
    }

    @Override
    public void onClick(com.afollestad.materialdialogs.MaterialDialog dialog, com.afollestad.materialdialogs.DialogAction which) {

    }
}
