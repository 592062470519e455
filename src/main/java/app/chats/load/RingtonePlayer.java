package app.chats.load;

import android.media.MediaPlayer;
import android.media.RingtoneManager;

import app.callback.ResultCallback;

public class RingtonePlayer implements ResultCallback {
    public final PlayNotificationTask parent;

    public RingtonePlayer(PlayNotificationTask parent2) {
        this.parent = parent2;
    }

    @Override
    public void onResult(String result) {
        try {
            // Plays the default notification sound (type 2). Failures to create or start the
            // player are ignored.
            MediaPlayer.create(this.parent.parent.handler.chat, RingtoneManager.getDefaultUri(2)).start();
        } catch (Exception ignored) {
        }
    }
}
