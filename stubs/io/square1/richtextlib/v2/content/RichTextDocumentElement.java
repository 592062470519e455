/*
 * Stand-in for io.square1:richtextlib's v2 RichTextDocumentElement (the library is not served by
 * any registry here): a parsed document, the styled text with its link and image spans.
 */
package io.square1.richtextlib.v2.content;

import android.text.SpannableStringBuilder;

public class RichTextDocumentElement {
    public final SpannableStringBuilder text;

    public RichTextDocumentElement(SpannableStringBuilder text) {
        this.text = text;
    }
}
