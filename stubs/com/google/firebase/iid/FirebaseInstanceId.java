/*
 * Stand-in for firebase-iid's FirebaseInstanceId (Firebase is not served by any registry here and
 * no Google server is reachable): the device's push token is made here, a random UUID-based
 * token kept in this app's preferences, so it stays the same across launches. A new token is
 * announced to the app's FirebaseInstanceIdService (action INSTANCE_ID_EVENT), as Firebase does.
 */
package com.google.firebase.iid;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.util.UUID;

public class FirebaseInstanceId {
    public static final String PREFS = "com.google.firebase.iid.stand_in";
    public static FirebaseInstanceId instance;

    public final Context context;

    public FirebaseInstanceId(Context context) {
        this.context = context;
    }

    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null)
            instance = new FirebaseInstanceId(FirebaseApp.getInstance().getApplicationContext());
        return instance;
    }

    /** The listeners of the task run on the main thread, after the caller returns, as with Firebase. */
    public Task<InstanceIdResult> getInstanceId() {
        return Tasks.forResult(new Result(getToken()));
    }

    public synchronized String getToken() {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String token = prefs.getString("token", "");
        if (token.length() == 0) {
            // Shaped like an FCM token: an instance id, a colon, then the key.
            token = UUID.randomUUID().toString().replace("-", "").substring(0, 11) + ":"
                    + UUID.randomUUID().toString().replace("-", "") + UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("token", token).commit();
            context.startService(new Intent(FirebaseInstanceIdService.ACTION_INSTANCE_ID_EVENT).setPackage(context.getPackageName()));
        }
        return token;
    }

    public static class Result implements InstanceIdResult {
        public final String token;

        public Result(String token) {
            this.token = token;
        }

        @Override
        public String getToken() {
            return token;
        }
    }
}
