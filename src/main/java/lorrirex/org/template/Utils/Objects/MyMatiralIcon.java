package lorrirex.org.template.Utils.Objects;

import android.content.Context;
import android.util.AttributeSet;

import net.steamcrafted.materialiconlib.MaterialDrawableBuilder;
import net.steamcrafted.materialiconlib.MaterialIconView;

/**
 * MaterialIconView that also takes its icon as a number: the value of the materialIcon XML
 * attribute, i.e. the position of the icon in MaterialDrawableBuilder.IconValue.
 */
public class MyMatiralIcon extends MaterialIconView {

    public MyMatiralIcon(Context context) {
        super(context);
    }

    public MyMatiralIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyMatiralIcon(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setIcon(int icon) {
        setIcon(MaterialDrawableBuilder.IconValue.values()[icon]);
    }
}
