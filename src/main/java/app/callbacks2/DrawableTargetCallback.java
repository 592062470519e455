/*
 * Glide target that hands each loaded resource, as a Drawable, to a UrlBitmapSpan so the rich text
 * can show the image.
 */
package app.callbacks2;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class DrawableTargetCallback extends com.bumptech.glide.request.target.SimpleTarget {
    public io.square1.richtextlib.spans.UrlBitmapSpan callback;
    public Context context;

    public DrawableTargetCallback(Context context, io.square1.richtextlib.spans.UrlBitmapSpan callback) {
        this.callback = callback;
        // Keeps the application context rather than the caller's, so a pending load holds no
        // reference to an activity context.
        this.context = context.getApplicationContext();

    }

    @Override
    public void onResourceReady(Object resource, com.bumptech.glide.request.transition.Transition transition) {
        // resource must be a Drawable, or the cast throws.
        Drawable drawable = (Drawable) resource;
        callback.updateBitmap(context, drawable);
    }
}
