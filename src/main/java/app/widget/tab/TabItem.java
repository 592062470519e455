/*
 * Holds the data for one tab: an icon as a drawable or resource, a title as text or resource, and
 * an optional badge icon.
 */
package app.widget.tab;

import android.content.Context;
import android.graphics.drawable.Drawable;

import net.steamcrafted.materialiconlib.MaterialDrawableBuilder;

public class TabItem {
    public Drawable icon;


    public int iconRes;
    public String title;
    public int titleRes;
    public MaterialDrawableBuilder.IconValue badge = null;

    public String resolveTitle(Context context) {
        // A nonzero titleRes takes precedence over title.
        return titleRes != 0 ? context.getString(titleRes) : title;
    }

}
