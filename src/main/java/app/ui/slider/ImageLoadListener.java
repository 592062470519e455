/*
 * Glide request listener that hides a slider page's play icon and loading spinner once its image
 * is ready. SliderAdapter attaches it only to non-video pages.
 */
package app.ui.slider;

import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class ImageLoadListener implements RequestListener {
    public final View playIcon;
    public final View loadingBar;

    public ImageLoadListener(SliderAdapter adapter, View view, View loadingBar2) {
        this.playIcon = view;
        this.loadingBar = loadingBar2;
    }

    @Override
    public boolean onResourceReady(Object obj, Object obj2, Target target, DataSource dataSource, boolean z) {
        // On success, hides the play icon (GONE) and the spinner. Returning false lets Glide
        // still set the image.
        this.playIcon.setVisibility(View.GONE);
        this.loadingBar.setVisibility(View.INVISIBLE);
        return false;
    }

    /**
     * Leaves both views untouched, so a failed load keeps the spinner visible; returning false
     * leaves failure handling to Glide.
     */
    @Override
    public boolean onLoadFailed(GlideException e, Object obj, Target target, boolean z) {
        return false;
    }
}
