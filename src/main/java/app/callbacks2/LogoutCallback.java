/*
 * First action of a logout prompt on Login. It blanks userjson, U_S_E_R and token in the "temp"
 * preferences, turns chat off, empties the FCM token, clears app data, finishes Login and ends the
 * process. The second action does nothing.
 */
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
        SharedPreferences.Editor userJsonEditor = context.getSharedPreferences("temp", Context.MODE_PRIVATE).edit();
        userJsonEditor.putString("userjson", "");
        userJsonEditor.commit();
        // Each key gets its own editor and commit, but all three write to the same "temp" file.
        SharedPreferences.Editor userEditor = context.getSharedPreferences("temp", Context.MODE_PRIVATE).edit();
        userEditor.putString("U_S_E_R", "");
        userEditor.commit();
        SharedPreferences.Editor tokenEditor = context.getSharedPreferences("temp", Context.MODE_PRIVATE).edit();
        tokenEditor.putString("token", "");
        tokenEditor.commit();
        App.chatActive = false;
        MyFirebaseIntanceIdService.fcmToken = "";
        login.clearAppData();
        login.finish();
        // System.exit ends the process right after finish is requested, and takes any other
        // activities with it.
        System.exit(0);
    }

    @Override
    public void onSecondAction() {
    }
}
