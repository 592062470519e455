/*
 * Handles incoming Firebase data messages by copying each message's body, title and date_end into
 * instance fields and then letting the title choose what happens. Most titles vibrate and wake the
 * screen, start an activity with the body as its "data" extra, and post a low-priority
 * notification with a separately played alert sound. A message is dropped when no user is stored
 * in preferences or when a 12-digit date_end has passed. Static listener fields let open screens
 * receive cancellations, chat messages and status updates. The static notifier lets
 * App.cancelNotification cancel a notification by its id.
 */
package lorrirex.org.template;

import android.annotation.SuppressLint;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.PowerManager;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import lorrirex.org.template.Activitys.Chat.Chat;
import lorrirex.org.template.Activitys.Customer.AlertCancelChangeTime;
import lorrirex.org.template.Activitys.Customer.Cancel_WorkMan;
import lorrirex.org.template.Activitys.Customer.MessageForApprentice;
import lorrirex.org.template.Activitys.Customer.PushAsnswerRequestRepairFormWellalor;
import lorrirex.org.template.Activitys.Customer.PushChangeTimeRequest;
import lorrirex.org.template.Activitys.FirstPageLoading;
import lorrirex.org.template.Activitys.PushMessageView;
import lorrirex.org.template.datas.ChAT.DataPush;
import lorrirex.org.template.datas.Data_Get_Push_request;

import app.callbacks.MessageListener;

import app.check.CheckRequest;

import app.launch.RequestViewHolder;
import app.launch.StatusUpdater;

import app.persiancalendar.util.PersianDate;
import app.persiancalendar.util.PrefsHelper;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.yoozcar.app.R;

import java.util.Date;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MyFirebaseMessagingService extends FirebaseMessagingService {


    /**
     * These are set by each message in onMessageReceived and read later by the helpers that start
     * activities, so those helpers depend on that assignment having run first.
     */
    public String pushBody = "";
    public String pushTitle = "";
    public String pushDateEnd ="";

    /**
     * Receives the reason and the group request id parsed from a cancel_push body.
     */
    public interface CancelRequestListener {
        void onRequestCanceled(int flag,int id);
    }

    public interface ChatPushListener {
        void onChatPush(DataPush dataPush);
    }

    public interface ActivityListener {
    }

    /**
     * Holds the chat id of the chat screen that is open. The value "*" passes every chat push to
     * chatPushListener and still raises a notification.
     */
    public static String currentChatId = "";
    public static CancelRequestListener cancelListener;
    public static ChatPushListener chatPushListener;
    /**
     * Takes effect only when the object is a RequestViewHolder, because onMessageReceived casts it
     * to that type inside a try block that ignores failures.
     */
    public static ActivityListener activityListener;
    /**
     * Reassigned by every notification call and null until the first one, which
     * App.cancelNotification checks for.
     */
    public static NotificationManagerCompat notifier;
    /**
     * Appends "#id#" for each cancel_push group id, so ids 12 and then 40 give "#12##40#".
     */
    public static String pushIdLog = "";
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        if (App.debugMode) Log.i("info_not", "START CLASS");

        Map<String, String> data = remoteMessage.getData();

        pushBody = data.get("body");
        pushTitle = data.get("title");
        pushDateEnd = data.get("date_end");

        if(App.debugMode) Log.i("info_not", "date_end:"+pushDateEnd);
        if(App.debugMode) Log.i("info_not", "body2:"+pushBody);
        if(App.debugMode) Log.i("info_not", "title:"+pushTitle);
        // The stored user is written into the shared App.currentUser. When it is empty, the
        // message is ignored before any listener or screen is touched.
        App.currentUser.user = getSharedPreferences("temp", MODE_PRIVATE).getString("U_S_E_R", "");
        if (App.currentUser.user.equals("")){
            return;
        }



        try {
            // Passes the title and body to the current request screen on that screen's UI thread.
            // This runs for every title and before the expiry check.
            if (activityListener != null) {
                RequestViewHolder listener = (RequestViewHolder) activityListener;
                listener.getOwner().getActivity().runOnUiThread(new StatusUpdater(listener, pushTitle, pushBody));
            }
        } catch (Exception ignore) { }

        // Only a 12-character date_end is checked. A missing value, or one of any other length,
        // never causes the message to be dropped.
        if (pushDateEnd!=null&&pushDateEnd.length()==12){
            if (!isNotExpired(pushDateEnd)){
                return;
            }
        }

        // A null title is mapped to "", because a switch on a null String throws. Titles that
        // match no case do nothing.
        switch (pushTitle == null ? "" : pushTitle) {
            case "change_time_repair":
                vibrateAndWake();

                Intent intentSetGrantChangeTime = new Intent(this, PushChangeTimeRequest.class);
                intentSetGrantChangeTime.putExtra("data", pushBody);
                intentSetGrantChangeTime.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intentSetGrantChangeTime);
                // Each title uses its own fixed id, which is also the channel id, so a repeat of
                // the same title replaces its earlier notification.
                showNotification("درخواست تغیر زمان نوبت", 5);
                break;
            case "cancel_visit_time":
                vibrateAndWake();
                openCancelAlert("این کاربر درخواست وقت دیگر شما را لغو کرده است");
                showNotification("درخواست تغیر زمان لغو شد", 6);
                break;
            case "accept_repair":
                vibrateAndWake();
                Intent it = new Intent(this, PushAsnswerRequestRepairFormWellalor.class);
                it.putExtra("data", pushBody);
                it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(it);
                showNotification("درخواست شما تایید شد", 2);
                break;
            case "cancel_push":
                try {
                    // If the body is malformed or a key is missing, the listener is skipped, but
                    // the notification below is still posted.
                    final JSONObject object = new JSONObject(pushBody);

                    pushIdLog += "#" + object.getInt("id_group_request") + "#";

                    if (cancelListener != null) {
                        cancelListener.onRequestCanceled(
                                object.getInt("reason"),
                                object.getInt("id_group_request")
                        );
                    }

                } catch (JSONException ignore) {
                }
                showNotification("درخواست لغو شد", 4);
                break;

            case "cancel_visit":
                vibrateAndWake();
                openCancelAlert("درخواست نوبت توسط کاربر لغو شد");
                showNotification("درخواست تغیر زمان لغو شد", 8);
                break;
            case "set_action_repair":
                // This case raises no vibration or notification. The body goes to
                // acceptGroupRequest, which hands the group id to CheckRequest.
                acceptGroupRequest();
                break;
            case "cancel_workman":
                vibrateAndWake();
                Intent it1 = new Intent(this, Cancel_WorkMan.class);
                it1.putExtra("data", pushBody);
                it1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(it1);
                showNotification("درخواست شما از طرف استادکار لغو شد", 3);
                break;
            case "msg_dialog":
                vibrateAndWake();
                openPushMessageView();
                showNotification("پیام جدید دارید", 1);
                break;
            // Clears "expire" of UpdateChecker's timer (the preferences named by mid), so the next
            // start asks the server for the version; nothing is shown.
            case "update_new":
                Context conpics;
                conpics = getBaseContext();
                String namemng = "chachmng";
                String mid = "update_automatic_Afd18";

                StringBuilder sb = new StringBuilder().append(namemng);

                String jn = sb.append(mid).toString();
                PrefsHelper mng = new PrefsHelper(conpics,mid);
                mng.setPref("expire","");
                break;
            case "request_apprentice":
                vibrateAndWake();

                Intent itreq = new Intent(this, MessageForApprentice.class);
                itreq.putExtra("data", pushBody);
                itreq.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(itreq);
                showNotification("درخواست شاگردی", 7);
                break;
            case "chat_push":
                // Gson maps the body onto DataPush, and chat_id, sender, message and count_unread
                // are read from it below.
                DataPush push = new Gson().fromJson(pushBody, DataPush.class);

                // When no listener is set, every chat push produces only a notification.
                if (chatPushListener != null) {
                    if (currentChatId.equals(push.chat_id)) {
                        // the open chat shows the message itself, no notification
                        chatPushListener.onChatPush(push);
                        break;
                    } else if (currentChatId.equals("*")) {
                        chatPushListener.onChatPush(push);
                    }
                }

                showChatNotification(push);
                break;
        }
    }

    /**
     * Builds the current time as yyyyMMddHHmm from the Persian calendar date and the local clock's
     * hour and minute, then compares the two values as numbers. Single-digit month, day, hour and
     * minute get a leading zero (3 becomes "03"), so both strings have equal width and numeric
     * order matches time order. An equal value still counts as not expired, and a date_end
     * containing non-digits makes Long.valueOf throw.
     */
    public boolean isNotExpired(String a) {
        PersianDate shamsiDate = new PersianDate();
        Date cd = new Date();
        String yy = "" + shamsiDate.persianYear;
        String mm = "" + shamsiDate.persianMonth;
        String dd = "" + shamsiDate.persianDay;
        if (mm.length() == 1) mm = "0" + mm;
        if (dd.length() == 1) dd = "0" + dd;
        String hh = "" + cd.getHours();
        String min = "" + cd.getMinutes();
        if (hh.length() == 1) hh = "0" + hh;
        if (min.length() == 1) min = "0" + min;
        String wi = yy + mm + dd + hh + min;
        if(App.debugMode) Log.i("AAA", "str="+wi);
        if(App.debugMode) Log.i("AAA", "server="+a);
        return (Long.valueOf(wi) <= Long.valueOf(a));
    }

    public final void showChatNotification(DataPush push) {
        String countString;

        // A count of exactly 1 gives the singular title. Any other count is prefixed to the same
        // text.
        if (push.count_unread == 1) {
            countString = "پیام جدید از " + push.sender;
        } else {
            countString = push.count_unread + " پیام جدید از " + push.sender;
        }

        Intent intent;

        // App.chatActive decides whether a tap opens Chat directly or goes through
        // FirstPageLoading. Both receive the mode, id and name extras.
        if (App.chatActive) {
            intent = new Intent(this, Chat.class);
        } else {
            intent = new Intent(this, FirstPageLoading.class);
        }

        intent.putExtra("mode", "chat");
        intent.putExtra("id", push.chat_id);
        intent.putExtra("name", push.sender);

        // FLAG_CANCEL_CURRENT cancels any earlier matching pending intent with request code 0
        // before this one is created.
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, 301 + "");

        mBuilder.setSmallIcon(R.mipmap.ic_launcher_round)
                .setContentTitle(countString)
                .setContentText(push.message)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(push.message))
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setContentIntent(contentIntent);

        // Notification channels exist only from API 26. Creating an existing channel id again does
        // not add a duplicate, so this runs on every call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = getString(R.string.app_name);
            String description = getString(R.string.app_name);

            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel(301 + "", name, importance);
            channel.setDescription(description);

            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }

        notifier = NotificationManagerCompat.from(this);
        int notifyId = 0;

        try {
            // The notification id is the chat id with underscores removed, so "12_34" gives 1234,
            // and later messages in the same chat replace its notification. A non-numeric id
            // leaves 0, and the int cast keeps only the low 32 bits of a longer number.
            notifyId = (int) Long.parseLong((push.chat_id).replace("_", ""));
        } catch (Exception ignore) { }

        notifier.notify(notifyId, mBuilder.build());
    }

    /**
     * Used for every non-chat notification. The id doubles as the channel id, and the channel's
     * sound is turned off because the alert is played through MediaPlayer instead.
     */
    public final void showNotification(String message, int notifyId) {

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, notifyId + "");

        mBuilder.setSmallIcon(R.mipmap.ic_launcher_round)
                .setContentTitle("پیامی از نمونه")
                .setContentText(message)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .setSound(null);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = getString(R.string.app_name);
            String description = getString(R.string.app_name);

            int importance = NotificationManager.IMPORTANCE_LOW;
            NotificationChannel channel = new NotificationChannel(notifyId + "", name, importance);
            channel.setDescription(description);
            channel.setSound(null,null);

            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }

        notifier = NotificationManagerCompat.from(this);
        notifier.notify(notifyId, mBuilder.build());

        MediaPlayer mp = MediaPlayer.create(this, R.raw.alert);
        // Releasing the player when playback completes frees it without the service having to keep
        // a reference.
        mp.setOnCompletionListener(MediaPlayer::release);
        mp.start();
    }

    /**
     * A static entry point that still needs an existing service instance to post through.
     */
    public static void showNotificationFor(MyFirebaseMessagingService classOref, String message,  int notif_Id){
        classOref.showNotification(message, notif_Id);
    }

    /**
     * Vibrates for 500 ms, using VibrationEffect from API 26 and the older vibrate(long) below
     * that.
     */
    public void vibrateAndWake() {
        Vibrator v = (Vibrator) getSystemService(VIBRATOR_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            v.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            v.vibrate(500);
        }

        // ACQUIRE_CAUSES_WAKEUP with a bright screen lock turns the display on; the lock is
        // released straight after it is acquired.
        @SuppressLint("InvalidWakeLockTag") PowerManager.WakeLock wakeLock = ((PowerManager) getSystemService(Context.POWER_SERVICE)).newWakeLock(
                PowerManager.SCREEN_BRIGHT_WAKE_LOCK
                        | PowerManager.ACQUIRE_CAUSES_WAKEUP, "TAG"
        );

        wakeLock.acquire();
        wakeLock.release();
    }

    public void openPushMessageView() {
        // Starting an activity from a service context requires FLAG_ACTIVITY_NEW_TASK, as in every
        // launch in this class.
        Intent intent = new Intent(this, PushMessageView.class);
        intent.putExtra("data", pushBody);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    public final void openCancelAlert(String message) {
        // The body is passed as "data" and the case-specific message as "title".
        Intent intent = new Intent(this, AlertCancelChangeTime.class);
        intent.putExtra("data", pushBody);
        intent.putExtra("title", message);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    public void acceptGroupRequest() {

        // Removes the array brackets so that a body sent as a one-element list "[{...}]" parses as
        // a single Data_Get_Push_request object.
        String str = pushBody.replace("[{", "{").replace("}]", "}");
        Data_Get_Push_request dataGetPushRequest = new Gson().fromJson(str, Data_Get_Push_request.class);

        // The parsed group request id is checked by CheckRequest, with a MessageListener built on
        // this service receiving the outcome.
        new CheckRequest(getBaseContext())
                .check(
                        dataGetPushRequest.getId_group_request(),
                        new MessageListener(this));

    }
}
