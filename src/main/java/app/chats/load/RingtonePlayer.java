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
            // Plays the default notification sound and releases the player once played.
            // Failures to create or start the player are ignored.
            MediaPlayer player = MediaPlayer.create(this.parent.parent.handler.chat, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
            player.setOnCompletionListener(MediaPlayer::release);
            player.start();
        } catch (Exception ignored) {
        }
    }
}
