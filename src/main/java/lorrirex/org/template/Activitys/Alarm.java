/*
 * Broadcast receiver that, on each broadcast, starts an "up2date_online" server request for the
 * stored user and appends a timestamped line to a log file on external storage. The counter is
 * static, so it spans receiver instances within the process, and the receive numbered 2 skips both
 * the request and the log write. startSync records the phase and returns early for phase 4.
 * AlarmCallback is given this instance, and requestSync is a static way into startSync.
 */
package lorrirex.org.template.Activitys;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Environment;
import android.util.Log;

import lorrirex.org.template.App;

import common.util.TextFormatter;

import app.callbacks2.AlarmCallback;
import app.net.upload.ApiClient;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class Alarm extends BroadcastReceiver {

    /**
     * Counts across all instances in the process and is never reset here.
     */
    public static int receiveCount = 0;
    public int phase = 0;
    public Context context;
    public ApiClient request;

    @Override
    public void onReceive(Context context, Intent intent) {

        // Kept on the instance because startSync later reads preferences and builds the ApiClient
        // from this context.
        this.context = context;

        receiveCount++;
        // Receives 1, 3, 4 and later run the sync and log steps; only receive 2 skips them.
        if (receiveCount != 2) {
            startSync(0);

            File logFilePath = new File(Environment.getExternalStorageDirectory(), "Logs");
            if (!logFilePath.exists()) {
                logFilePath.mkdirs();
            }
            File logFile = new File(logFilePath, "log.txt");
            String msg = "run alram at " + receiveCount;

            StringBuilder text = new StringBuilder();

            // The whole existing log is read into memory first because the FileWriter below
            // truncates the file. A missing file just leaves text empty.
            try {
                BufferedReader br = new BufferedReader(new FileReader(logFile));
                String line;
                while ((line = br.readLine()) != null) {
                    text.append(line);
                    text.append('\n');
                }
                br.close();
            } catch (IOException e) {

            }


            DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String date = df.format(Calendar.getInstance().getTime());
            try {
                // Rewrites the file as the old contents plus one new line, for example "<date>
                // :run alram at 3" on the third receive.
                FileWriter writer = new FileWriter(logFile);
                writer.append(text.toString() + TextFormatter.normalizeDigits(date) + " :" + msg + "\n");
                writer.flush();
                writer.close();

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (App.debugMode)
            Log.d("up2date_online", "onSuccess: " + receiveCount);

    }

    public final void startSync(final int phase) {
        this.phase = phase;
        if (phase == 4) {
            return;
        }

        // Loads the saved user from the private "temp" preferences into App.currentUser before the
        // request. An empty string is used when no user is stored.
        SharedPreferences prefs = context.getSharedPreferences(
                "temp", Context.MODE_PRIVATE);
        App.currentUser.user = prefs.getString("U_S_E_R", "");

        this.request = new ApiClient(context);
        request.request("up2date_online", "", new AlarmCallback(this));

    }

    public static void requestSync(Alarm alarm, int phase) {
        alarm.startSync(phase);
    }

    public static byte magic = 11;
}
