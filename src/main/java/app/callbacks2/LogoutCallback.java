package app.callbacks2;

import android.content.Context;
import android.content.SharedPreferences;

import lorrirex.org.template.Activitys.Login;
import lorrirex.org.template.App;
import lorrirex.org.template.MyFirebaseIntanceIdService;
import app.ui.callbacks.ActionCallback;

public class LogoutCallback implements ActionCallback {
    public final Login login;

    public LogoutCallback(Login login) {
        this.login = login;
    }

    @Override
    public void onFirstAction() {
        Context context = login;
        // Clears the stored user JSON, the user entry and the push token in "temp". Each commit
        // writes synchronously.
        SharedPreferences.Editor editor3 = context.getSharedPreferences("temp", Context.MODE_PRIVATE).edit();
        editor3.putString("userjson", "");
        editor3.commit();
        SharedPreferences.Editor editor5 = context.getSharedPreferences("temp", Context.MODE_PRIVATE).edit();
        editor5.putString("U_S_E_R", "");
        editor5.commit();
        SharedPreferences.Editor editor7 = context.getSharedPreferences("temp", Context.MODE_PRIVATE).edit();
        editor7.putString("token", "");
        editor7.commit();
        // In-memory chat and token state is reset too. System.exit(0) then ends the process after
        // the activity finishes.
        App.chatActive = false;
        MyFirebaseIntanceIdService.fcmToken = "";
        login.clearAppData();
        login.finish();
        System.exit(0);
    }

    @Override
    public void onSecondAction() {
    }
}
