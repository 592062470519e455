/*
 * Logs the user out when the prompt's first action is chosen; the second action does nothing.
 */
package app.callbacks2;

import android.content.Context;
import android.content.SharedPreferences;

import app.ui.callbacks.ActionCallback;
import lorrirex.org.template.App;
import lorrirex.org.template.MyFirebaseIntanceIdService;

public class LogoutConfirmCallback implements ActionCallback {
    public final LogoutClick host;

    public LogoutConfirmCallback(LogoutClick host) {
        this.host = host;
    }

    @Override
    public void onFirstAction() {
        // Blanks the stored user JSON, the user value and the token in the temp preferences, each
        // with its own synchronous commit, before anything is torn down.
        SharedPreferences.Editor editor = host.host.getSharedPreferences("temp", Context.MODE_PRIVATE).edit();
        editor.putString("userjson", "");
        editor.commit();

        editor = host.host.getSharedPreferences("temp", Context.MODE_PRIVATE).edit();
        editor.putString("U_S_E_R", "");
        editor.commit();

        editor = host.host.getSharedPreferences("temp", Context.MODE_PRIVATE).edit();
        editor.putString("token", "");
        editor.commit();
        // The in-memory chat flag and the cached FCM token are reset too. Then app data is
        // cleared, the screen finishes and System.exit ends the process.
        App.chatActive = false;
        MyFirebaseIntanceIdService.fcmToken = "";
        host.host.clearAppData();
        host.host.finish();
        System.exit(0);
    }

    @Override
    public void onSecondAction() {

    }
}
