package app.callbacks2;

import android.net.Uri;

import lorrirex.org.template.Activitys.NewsContent;

import com.yoozcar.app.R;

/**
 * Loads the given URI into the view through DrawableTargetCallback, with not_image passed to both
 * option calls below.
 */
public class NewsImageLoadListener implements io.square1.richtextlib.spans.UrlBitmapDownloader {

    public final NewsContent activity;

    public NewsImageLoadListener(NewsContent activity) {
        this.activity=activity;
    }

    @Override
    public void downloadImage(final io.square1.richtextlib.spans.UrlBitmapSpan view, Uri uri) {
        e.g.a.g.e_2 options = new e.g.a.g.e_2();
        options.c(R.drawable.not_image);
        options.a(R.drawable.not_image);
        e.g.a.n requestManager = e.g.a.c_2.a(activity);
        requestManager.a(options);
        e.g.a.k_2 builder = requestManager.e();
        builder.h = uri;
        builder.n = true;
        DrawableTargetCallback target = new DrawableTargetCallback(activity, view);
        e.g.a.g.e_2 defaultOptions = builder.d;
        // This is a reference comparison. Only the identical object is cloned, and an equal but
        // distinct one is passed as is.
        e.g.a.g.e_2 requestOptions = builder.f;
        // copy the options when they are still the shared defaults
        builder.a(target, null, defaultOptions == requestOptions ? requestOptions.clone() : requestOptions);
    }
}
