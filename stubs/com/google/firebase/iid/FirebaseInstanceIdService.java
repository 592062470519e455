/*
 * Stand-in for firebase-iid's FirebaseInstanceIdService (Firebase is not served by any registry
 * here): a started service whose onTokenRefresh runs when FirebaseInstanceId announces a new
 * token (action INSTANCE_ID_EVENT).
 */
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseInstanceIdService extends Service {
    public static final String ACTION_INSTANCE_ID_EVENT = "com.google.firebase.INSTANCE_ID_EVENT";

    /** Subclasses read the new token with FirebaseInstanceId.getInstance().getToken(). */
    public void onTokenRefresh() {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && ACTION_INSTANCE_ID_EVENT.equals(intent.getAction()))
            onTokenRefresh();
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Started with intents only; nothing binds to it.
        return null;
    }
}
