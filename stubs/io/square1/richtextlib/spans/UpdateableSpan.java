/*
 * Stand-in for io.square1:richtextlib's span that takes a downloaded image (the library is not
 * served by any registry here).
 */
package io.square1.richtextlib.spans;

import android.content.Context;
import android.graphics.drawable.Drawable;

public interface UpdateableSpan {
    void updateBitmap(Context context, Drawable drawable);
}
