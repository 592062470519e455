/*
 * Stand-in for io.square1:richtextlib's RichContentView (the library is not served by any
 * registry here): a TextView showing a RichTextDocumentElement, with tappable links reported to
 * the span observer and images loaded through the app's UrlBitmapDownloader.
 */
package io.square1.richtextlib.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.widget.TextView;

import io.square1.richtextlib.spans.ClickableSpan;
import io.square1.richtextlib.spans.UrlBitmapDownloader;
import io.square1.richtextlib.spans.UrlBitmapSpan;
import io.square1.richtextlib.v2.content.RichTextDocumentElement;

public class RichContentView extends TextView {

    public interface OnSpanClickedObserver {
        /** True when the observer handled the tap. */
        boolean onSpanClicked(ClickableSpan span);
    }

    public UrlBitmapDownloader downloader;
    public OnSpanClickedObserver observer;

    public RichContentView(Context context) {
        this(context, null);
    }

    public RichContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    /** Sets the text font from a file under assets, e.g. "fonts/fa.ttf". */
    public void setTypeface(String assetPath) {
        setTypeface(Typeface.createFromAsset(getContext().getAssets(), assetPath));
    }

    public void setUrlBitmapDownloader(UrlBitmapDownloader downloader) {
        this.downloader = downloader;
    }

    public void setOnSpanClickedObserver(OnSpanClickedObserver observer) {
        this.observer = observer;
    }

    public void setText(RichTextDocumentElement document) {
        setText(document.text);
        // The images are asked for once the spans belong to this view, so each can lay it out again.
        Spanned shown = (Spanned) getText();
        for (UrlBitmapSpan span : shown.getSpans(0, shown.length(), UrlBitmapSpan.class)) {
            span.view = this;
            if (downloader != null)
                downloader.downloadImage(span, span.image);
        }
    }

    public boolean onSpanClicked(ClickableSpan span) {
        return observer != null && observer.onSpanClicked(span);
    }
}
