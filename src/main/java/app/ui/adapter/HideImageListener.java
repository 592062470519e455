/*
 * Glide request listener for a slide image. Once the image is ready, it removes the placeholder
 * from the layout (GONE) and makes the image view INVISIBLE.
 */
package app.ui.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.target.Target;

/**
 * Set visibility of pre/post image
 */
public class HideImageListener implements com.bumptech.glide.request.RequestListener {

    public final View placeholderView;
    public final View imageView;

    public HideImageListener(ItemSliderView slide, View placeholderView, View imageView) {
        this.placeholderView = placeholderView;
        this.imageView = imageView;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object o, Target target, boolean b) {
        // Returning false leaves failure handling to Glide, and neither view's visibility changes.
        return false;
    }

    @Override
    public boolean onResourceReady(Object o, Object o2, Target target, com.bumptech.glide.load.DataSource dataSource, boolean b) {
        // Throws ClassCastException if the loaded resource is not a Drawable.
        Drawable drawable = (Drawable) o;
        placeholderView.setVisibility(View.GONE);
        imageView.setVisibility(View.INVISIBLE);
        // Returning false lets Glide still put the resource into the target.
        return false;
    }
}
