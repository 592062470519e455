/*
 * Stand-in for firebase-messaging's RemoteMessage (Firebase is not served by any registry here):
 * a push message whose data is the string entries of a Bundle. Tests build one with
 * new RemoteMessage.Builder(to).addData("title", ...).addData("body", ...).build().
 */
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {
    public final Bundle bundle;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    /** The message's data pairs; the "google."-prefixed entries are Firebase's own fields. */
    public Map<String, String> getData() {
        Map<String, String> data = new HashMap<>();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (value instanceof String && !key.startsWith("google."))
                data.put(key, (String) value);
        }
        return data;
    }

    public static class Builder {
        public final Bundle bundle = new Bundle();

        public Builder(String to) {
            bundle.putString("google.to", to);
        }

        public Builder addData(String key, String value) {
            bundle.putString(key, value);
            return this;
        }

        public RemoteMessage build() {
            return new RemoteMessage(new Bundle(bundle));
        }
    }
}
