/*
 * A tab item with a tint color, white by default, and a title plus either an icon resource or a
 * drawable; the other icon field keeps its default.
 */
package app.widget.tab;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;

public class ColoredTabItem extends TabItem {
    public int tintColor = Color.WHITE;

    public ColoredTabItem(@DrawableRes int iconRes, String title) {
        this.iconRes = iconRes;
        this.title = title;
    }

    public ColoredTabItem(Drawable icon, String title) {
        this.icon = icon;
        this.title = title;
    }

}
