/*
 * Stand-in for io.square1:richtextlib's UrlBitmapSpan (the library is not served by any registry
 * here): an image of a document, shown as a grey box until the downloader hands over the image,
 * which is then scaled to the text view's width.
 */
package io.square1.richtextlib.spans;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.style.ReplacementSpan;
import android.widget.TextView;

public class UrlBitmapSpan extends ReplacementSpan implements UpdateableSpan {
    public final Uri image;
    public Drawable drawable;
    /** The view showing the span, set by RichContentView.setText; it is laid out again on update. */
    public TextView view;

    public UrlBitmapSpan(Context context, Uri image) {
        this.image = image;
        int side = Math.round(48 * context.getResources().getDisplayMetrics().density);
        drawable = new ColorDrawable(0xFFE0E0E0);
        drawable.setBounds(0, 0, side, side);
    }

    @Override
    public void updateBitmap(Context context, Drawable drawable) {
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        int room = view == null ? 0 : view.getWidth() - view.getPaddingLeft() - view.getPaddingRight();
        // Wide images shrink to the view's width, keeping their shape.
        if (room > 0 && width > room) {
            height = Math.round(height * (float) room / width);
            width = room;
        }
        drawable.setBounds(0, 0, Math.max(width, 1), Math.max(height, 1));
        this.drawable = drawable;
        if (view != null)
            view.setText(view.getText());
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Rect b = drawable.getBounds();
        if (fm != null) {
            fm.ascent = -b.height();
            fm.descent = 0;
            fm.top = fm.ascent;
            fm.bottom = 0;
        }
        return b.right;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        canvas.save();
        canvas.translate(x, y - drawable.getBounds().bottom);
        drawable.draw(canvas);
        canvas.restore();
    }
}
