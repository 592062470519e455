/*
 * Register button on Login. It asks for a token and then branches on login.token: "0" shows a
 * toast asking the user to check the connection, "-1" shows the login error, and any other value
 * opens Registery.
 */
package app.callbacks2;

import android.content.Intent;
import android.view.View;

import lorrirex.org.template.Activitys.Login;
import lorrirex.org.template.Activitys.Registery;
import lorrirex.org.template.App;

public class LoginRegisterClick implements View.OnClickListener {
    public final Login login;

    public LoginRegisterClick(Login login) {
        this.login = login;
    }

    @Override
    public void onClick(View v) {
        login.requestToken();
        com.crashlytics.android.Crashlytics.log("Token : " + login.token);
        // The token is read right after requestToken returns, so which branch runs depends on
        // whether requestToken has already set it.
        if (login.token.equals("0")) {
            App.showFontToast(App.appContext, "لطفا اینترنت دستگاه خود رو چک کنید");
        } else if (login.token.equals("-1")) {
            login.showLoginError();
        } else {
            Intent myIntent = new Intent(login, Registery.class);
            login.startActivity(myIntent);
        }
    }
}
