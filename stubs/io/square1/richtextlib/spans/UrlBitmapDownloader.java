/*
 * Stand-in for io.square1:richtextlib's UrlBitmapDownloader (the library is not served by any
 * registry here): the app's loader for the images of a document. RichContentView asks it once
 * per image; it hands the loaded drawable to the span (UpdateableSpan.updateBitmap).
 */
package io.square1.richtextlib.spans;

import android.net.Uri;

public interface UrlBitmapDownloader {
    void downloadImage(UrlBitmapSpan span, Uri image);
}
