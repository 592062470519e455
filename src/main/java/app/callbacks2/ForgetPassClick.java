/*
 * Click handler for the forgot-password control on Login. It only asks Login to show its
 * forgot-password dialog.
 */
package app.callbacks2;

import android.view.View;

import lorrirex.org.template.Activitys.Login;

public class ForgetPassClick implements View.OnClickListener {
    public final Login login;

    public ForgetPassClick(Login login) {
        this.login = login;
    }

    @Override
    public void onClick(View view) {
        login.showForgotPassDialog();
    }
}
