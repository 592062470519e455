/*
 * Result callback that ignores every result; the Login passed in is neither stored nor used.
 */
package app.callbacks2;

import lorrirex.org.template.Activitys.Login;

import app.callback.ResultCallback;

public class NoopServiceCallback implements ResultCallback {
        public NoopServiceCallback(Login context) {
        }

        @Override
        public void onResult(String res) {
        }
    }
