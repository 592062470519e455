/*
 * Stand-in for io.square1:richtextlib's clickable span type (the library is not served by any
 * registry here): what RichContentView.OnSpanClickedObserver receives when a span is tapped.
 */
package io.square1.richtextlib.spans;

public interface ClickableSpan {
    /** The span's target, e.g. a link's URL. */
    String getAction();
}
