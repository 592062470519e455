/*
 * Stand-in for firebase-messaging's FirebaseMessagingService (Firebase is not served by any
 * registry here and no Google server can push): a started service that hands each push to
 * onMessageReceived. A push is an intent with action MESSAGING_EVENT whose extras are the
 * message's data, or a direct call of onMessageReceived with a RemoteMessage.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    public static final String ACTION_MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT";

    /** Subclasses handle the push here. */
    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && ACTION_MESSAGING_EVENT.equals(intent.getAction()) && intent.getExtras() != null)
            onMessageReceived(new RemoteMessage(intent.getExtras()));
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Started with intents only; nothing binds to it.
        return null;
    }
}
