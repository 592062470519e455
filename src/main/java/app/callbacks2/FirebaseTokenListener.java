package app.callbacks2;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import lorrirex.org.template.Activitys.Login;
import lorrirex.org.template.App;
import lorrirex.org.template.MyFirebaseIntanceIdService;
import e.n.a.b.g.c_2;
import e.n.a.b.g.g_2;
import e.n.b.d.a_2;
import e.n.b.d.Y;

public class FirebaseTokenListener implements c_2<a_2> {
    public final Login login;

    public FirebaseTokenListener(Login login) {
        this.login = login;
    }

    @Override
    public void a(g_2<a_2> task) {
        // If d() is false, errorCode gets task.a()'s text without the "java.io.IOException: "
        // prefix. It is set before showLoginErrorFor reads it. The token becomes "-1".
        if (!task.d()) {
            Log.w("notifi", "getInstanceId failed", task.a());
            login.errorCode = task.a().toString();
            login.errorCode = login.errorCode.replace("java.io.IOException: ", "");
            Login.showLoginErrorFor(login);
            login.token = "-1";
            return;
        }
        String token = ((Y) task.b()).a;
        login.token = token;
        Log.d("notifi", "Got the token: " + token);
        // The token is kept in memory and also saved under "token" in the "temp" prefs, which
        // LogoutCallback clears.
        MyFirebaseIntanceIdService.fcmToken = login.token;
        SharedPreferences.Editor editor3 = App.appContext.getSharedPreferences("temp", Context.MODE_PRIVATE).edit();
        editor3.putString("token", token);
        editor3.commit();
    }
}
