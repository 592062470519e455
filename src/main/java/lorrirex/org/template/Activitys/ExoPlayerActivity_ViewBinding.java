/*
 * Binds the player view, the progress spinner and the exit image from the source view onto the
 * ExoPlayerActivity, and attaches an ExoPlayerClick to the exit view. Each required lookup throws
 * when its id is missing. unbind does nothing, so the target keeps its view references.
 */
package lorrirex.org.template.Activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.callbacks2.ExoPlayerClick;

import com.google.android.exoplayer2.ui.PlayerView;
import com.yoozcar.app.R;

public class ExoPlayerActivity_ViewBinding implements Unbinder {
    public ExoPlayerActivity_ViewBinding(ExoPlayerActivity target, View source) {
        target.videoFullScreenPlayer = Utils.findRequiredViewAsType(source, R.id.videoFullScreenPlayer, "field 'videoFullScreenPlayer'", PlayerView.class);
        target.spinnerVideoDetails = Utils.findRequiredViewAsType(source, R.id.spinnerVideoDetails, "field 'spinnerVideoDetails'", ProgressBar.class);
        View view = Utils.findRequiredView(source, R.id.imageViewExit, "field 'imageViewExit' and method 'onViewClicked'");
        // Only checks that the exit view is an ImageView. The result is not stored because the
        // listener is set on the plain view.
        Utils.castView(view, R.id.imageViewExit, "field 'imageViewExit'", ImageView.class);
        view.setOnClickListener(new ExoPlayerClick(this, target));
    }

    @Override
    public void unbind() {
    }
}
