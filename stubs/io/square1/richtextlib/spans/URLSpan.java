/*
 * Stand-in for io.square1:richtextlib's link span (the library is not served by any registry
 * here): a tappable, underlined link whose tap goes to the RichContentView's span observer.
 */
package io.square1.richtextlib.spans;

import android.view.View;

import io.square1.richtextlib.ui.RichContentView;

public class URLSpan extends android.text.style.ClickableSpan implements ClickableSpan {
    public final String url;

    public URLSpan(String url) {
        this.url = url;
    }

    @Override
    public String getAction() {
        return url;
    }

    @Override
    public void onClick(View widget) {
        ((RichContentView) widget).onSpanClicked(this);
    }
}
