/*
 * Receives the Firebase instance-id result for Login. On failure it logs the exception, records
 * its text, shows the login error and sets the token to "-1". On success the token is put on
 * Login, in MyFirebaseIntanceIdService.fcmToken, and in the "temp" preferences under "token".
 */
package app.callbacks2;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import lorrirex.org.template.Activitys.Login;
import lorrirex.org.template.App;
import lorrirex.org.template.MyFirebaseIntanceIdService;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.InstanceIdResult;

public class FirebaseTokenListener implements OnCompleteListener<InstanceIdResult> {
    public final Login login;

    public FirebaseTokenListener(Login login) {
        this.login = login;
    }

    @Override
    public void onComplete(Task<InstanceIdResult> task) {
        // If isSuccessful() is false, errorCode gets the exception's text without the
        // "java.io.IOException: " prefix. It is set before showLoginError reads it. The token
        // becomes "-1".
        if (!task.isSuccessful()) {
            Log.w("notifi", "getInstanceId failed", task.getException());
            // Example: an exception whose text is "java.io.IOException: SERVICE_NOT_AVAILABLE"
            // leaves errorCode as "SERVICE_NOT_AVAILABLE".
            login.errorCode = task.getException().toString();
            login.errorCode = login.errorCode.replace("java.io.IOException: ", "");
            login.showLoginError();
            // The token becomes "-1" only after showLoginError has run, so that method still sees
            // the earlier token value.
            login.token = "-1";
            return;
        }
        String token = task.getResult().getToken();
        login.token = token;
        Log.d("notifi", "Got the token: " + token);
        MyFirebaseIntanceIdService.fcmToken = login.token;
        SharedPreferences.Editor editor = App.appContext.getSharedPreferences("temp", Context.MODE_PRIVATE).edit();
        editor.putString("token", token);
        // commit writes synchronously, so the token is on disk before onComplete returns.
        editor.commit();
    }
}
