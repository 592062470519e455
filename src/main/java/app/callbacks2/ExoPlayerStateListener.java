package app.callbacks2;

import android.view.View;

import lorrirex.org.template.Activitys.ExoPlayerActivity;

import com.google.android.exoplayer2.Player;

public class ExoPlayerStateListener implements Player.Listener {
    public final ExoPlayerActivity activity;

    public ExoPlayerStateListener(ExoPlayerActivity activity) {
        this.activity = activity;
    }

    /**
     * The spinner is shown while the player waits for data and hidden in every other state.
     */
    @Override
    public void onPlaybackStateChanged(int state) {
        activity.spinnerVideoDetails.setVisibility(state == Player.STATE_BUFFERING ? View.VISIBLE : View.GONE);
    }
}
