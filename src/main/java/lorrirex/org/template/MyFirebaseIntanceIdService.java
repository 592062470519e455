/*
 * Keeps the device's Firebase messaging token in the static fcmToken and in the private
 * preferences file "temp" under the key "token". loadSavedToken fills an empty fcmToken from that
 * file once App.appContext is set, and onTokenRefresh stores each new token there before notifying
 * any registered listener.
 */
package lorrirex.org.template;

import android.content.SharedPreferences;
import android.util.Log;

import app.callbacks2.RegisteryTokenListener;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class MyFirebaseIntanceIdService extends FirebaseInstanceIdService {

    public interface TokenListener {
    }

    public static String fcmToken = "";

    public static void loadSavedToken() {
        // The stored copy is read only while no token is held in memory.
        if (fcmToken == null || fcmToken.length() == 0) {

            if (App.appContext.getSharedPreferences("temp", MODE_PRIVATE).getString("token", "").length() > 0) {

                fcmToken = App.appContext.getSharedPreferences("temp", MODE_PRIVATE).getString("token", "");
                if (App.debugMode) Log.i("Info_not", "token: " + fcmToken);
            }
        }
    }

    @Override
    public void onTokenRefresh() {

        fcmToken = FirebaseInstanceId.getInstance().getToken();
        if (App.debugMode) Log.i("Info_not", "token: " + fcmToken);
        SharedPreferences.Editor editor = App.appContext.getSharedPreferences("temp", MODE_PRIVATE).edit();
        editor.putString("token", fcmToken);
        // commit writes synchronously, so the stored token is in place before the listener below
        // runs.
        editor.commit();

        if (tokenListener != null) {
            ((RegisteryTokenListener) tokenListener).registery.submitIfValid();
        } else {
            if (App.debugMode) Log.i("Info", "it's null");
        }
    }

    /**
     * Any value set here must be a RegisteryTokenListener, because onTokenRefresh casts it to that
     * type.
     */
    public static TokenListener tokenListener;
}
