/*
 * Stand-in for io.square1:richtextlib's v2 RichTextV2 (the library is not served by any registry
 * here): parses HTML with android.text.Html into a document whose links are URLSpans and whose
 * images are UrlBitmapSpans waiting for the app's downloader.
 */
package io.square1.richtextlib.v2;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;

import io.square1.richtextlib.spans.URLSpan;
import io.square1.richtextlib.spans.UrlBitmapSpan;
import io.square1.richtextlib.v2.content.RichTextDocumentElement;

public class RichTextV2 {

    public static RichTextDocumentElement fromHtml(Context context, String html) {
        SpannableStringBuilder text = new SpannableStringBuilder(
                Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY, new PlaceholderGetter(context), null));
        for (android.text.style.URLSpan link : text.getSpans(0, text.length(), android.text.style.URLSpan.class))
            replace(text, link, new URLSpan(link.getURL()));
        for (ImageSpan img : text.getSpans(0, text.length(), ImageSpan.class))
            replace(text, img, new UrlBitmapSpan(context, Uri.parse(img.getSource())));
        return new RichTextDocumentElement(text);
    }

    public static void replace(SpannableStringBuilder text, Object old, Object span) {
        int start = text.getSpanStart(old);
        int end = text.getSpanEnd(old);
        int flags = text.getSpanFlags(old);
        text.removeSpan(old);
        text.setSpan(span, start, end, flags);
    }

    /** Html needs a drawable for each img tag; the UrlBitmapSpan that replaces it draws its own. */
    public static class PlaceholderGetter implements Html.ImageGetter {
        public final Context context;

        public PlaceholderGetter(Context context) {
            this.context = context;
        }

        @Override
        public Drawable getDrawable(String source) {
            ColorDrawable d = new ColorDrawable(0);
            d.setBounds(0, 0, 1, 1);
            return d;
        }
    }
}
