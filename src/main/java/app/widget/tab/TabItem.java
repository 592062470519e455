package app.widget.tab;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class TabItem {
    public Drawable icon;


    public int iconRes;
    public String title;
    public int titleRes;
    public i.b.a.a_2.b_2 badge = null;

    /**
     * A titleRes of 0 means no resource, so the plain title is used.
     */
    public String resolveTitle(Context context) {
        return titleRes != 0 ? context.getString(titleRes) : title;
    }

}
