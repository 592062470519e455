/*
 * Loads each inline image of the about-us rich text with Glide when the rich text view asks for
 * it, shows the not_image drawable while loading and on failure, and hands the result to a
 * DrawableTargetCallback bound to the activity and the span.
 */
package app.callbacks2;

import android.net.Uri;

import lorrirex.org.template.Activitys.AboutUs;

import com.yoozcar.app.R;

public class AboutUsImageLoadListener implements io.square1.richtextlib.spans.UrlBitmapDownloader {
    public final AboutUs activity;

    public AboutUsImageLoadListener(AboutUs activity) {
        this.activity=activity;
    }

    @Override
    public void downloadImage(final io.square1.richtextlib.spans.UrlBitmapSpan view, Uri uri) {
        com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions();
        options.placeholder(R.drawable.not_image);
        options.error(R.drawable.not_image);
        // Glide.with(activity) ties the request to the activity's lifecycle, and the defaults are
        // applied before the request is built from this manager.
        com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(activity);
        requestManager.applyDefaultRequestOptions(options);
        com.bumptech.glide.RequestBuilder builder = requestManager.asDrawable();
        builder = builder.load(uri);
        DrawableTargetCallback target = new DrawableTargetCallback(activity, view);
        builder.into(target);
    }
}
