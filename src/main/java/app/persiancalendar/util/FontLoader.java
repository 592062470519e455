/*
 * Loads the typeface in the asset fonts/fa.ttf once at construction and exposes it in the public
 * typeface field.
 */
package app.persiancalendar.util;

import android.content.Context;
import android.graphics.Typeface;

public class FontLoader {

    public Typeface typeface = null;

    public FontLoader(Context context) {

        typeface = Typeface.createFromAsset(context.getAssets(), "fonts/fa.ttf");
    }
}
