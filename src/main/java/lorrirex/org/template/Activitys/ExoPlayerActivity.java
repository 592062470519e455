package lorrirex.org.template.Activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ProgressBar;

import app.callbacks2.ExoPlayerStateListener;
import app.ui.activity.BaseActivity;

import butterknife.ButterKnife;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.yoozcar.app.R;

/**
 * Plays one video full screen from the address given to newIntent; the exit icon closes it.
 */
public class ExoPlayerActivity extends BaseActivity {

    public PlayerView videoFullScreenPlayer;
    public ProgressBar spinnerVideoDetails;
    public SimpleExoPlayer player;
    public String videoUrl = "";

    public static Intent newIntent(Context context, String url) {
        Intent intent = new Intent(context, ExoPlayerActivity.class);
        intent.putExtra("url", url);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exo_player);
        // ExoPlayerActivity_ViewBinding fills the two views and hooks the exit icon.
        ButterKnife.bind(this);

        videoUrl = getIntent().getStringExtra("url");

        player = new SimpleExoPlayer.Builder(this).build();
        videoFullScreenPlayer.setPlayer(player);
        // The spinner follows buffering, so it shows until the first frames are ready.
        player.addListener(new ExoPlayerStateListener(this));
        player.setMediaItem(MediaItem.fromUri(videoUrl));
        player.prepare();
        player.setPlayWhenReady(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        player.setPlayWhenReady(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        player.release();
    }

    public void onViewClicked() {
        finish();
    }
}
