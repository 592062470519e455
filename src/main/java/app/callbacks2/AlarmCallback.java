/*
 * Advances an Alarm's stepwise sync: each plain result bumps the Alarm's shared phase counter and
 * starts the sync for that new phase, while message results are only logged when debug mode is on.
 */
package app.callbacks2;

import android.util.Log;

import lorrirex.org.template.Activitys.Alarm;
import lorrirex.org.template.App;

import app.net.upload.ApiClient;

public class AlarmCallback implements ApiClient.ApiCallback {
    public final Alarm alarm;

    public AlarmCallback(Alarm alarm) {
        this.alarm = alarm;
    }

    @Override
    public void onResult(String response) {
        alarm.phase++;
        alarm.startSync(alarm.phase);
    }

    @Override
    public void onResultWithMessages(String response, String[] messages) {
        if (App.debugMode)
            Log.i("up2date_online", "onSuccess: " + response);
    }
}
