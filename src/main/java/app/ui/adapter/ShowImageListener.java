/*
 * Glide request listener used by ItemSliderView. When the image is ready, it hides the loading
 * spinner while keeping its layout space, and shows the image view.
 */
package app.ui.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.target.Target;

/**
 * Set visibility of pre/post image
 */
public class ShowImageListener implements com.bumptech.glide.request.RequestListener {

    public final View placeholderView;
    public final View imageView;

    public ShowImageListener(ItemSliderView slide, View placeholderView, View imageView) {
        this.placeholderView = placeholderView;
        this.imageView = imageView;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object o, Target target, boolean b) {
        // On failure the spinner's visibility is not changed, and returning false lets Glide
        // handle the error as usual.
        return false;
    }

    @Override
    public boolean onResourceReady(Object o, Object o2, Target target, com.bumptech.glide.load.DataSource dataSource, boolean b) {
        Drawable drawable = (Drawable) o;
        placeholderView.setVisibility(View.INVISIBLE);
        imageView.setVisibility(View.VISIBLE);
        // Returning false lets Glide go on to set the drawable into the target view.
        return false;
    }
}
