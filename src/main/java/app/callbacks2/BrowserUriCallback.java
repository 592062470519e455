/*
 * Image download hook for Browser's rich text. It only logs each requested URI and loads nothing,
 * so image spans get no bitmap from here.
 */
package app.callbacks2;

import android.net.Uri;
import android.util.Log;

import lorrirex.org.template.Activitys.Browser;

public class BrowserUriCallback implements io.square1.richtextlib.spans.UrlBitmapDownloader {
    public BrowserUriCallback(Browser browser) {
    }

    @Override
    public void downloadImage(io.square1.richtextlib.spans.UrlBitmapSpan view, Uri uri) {
        Log.i("JJJJ", "" + uri.toString());
    }
}
