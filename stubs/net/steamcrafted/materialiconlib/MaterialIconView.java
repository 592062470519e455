/*
 * Stand-in for net.steamcrafted:materialiconlib 1.1.5 MaterialIconView (not served by any
 * registry here): an ImageView showing a MaterialDrawableBuilder icon in a colour, set from code
 * or from the materialIcon / materialIconColor / materialIconSize XML attributes.
 */
package net.steamcrafted.materialiconlib;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.yoozcar.app.R;

public class MaterialIconView extends ImageView {

    public MaterialDrawableBuilder builder;

    public MaterialIconView(Context context) {
        super(context);
        builder = MaterialDrawableBuilder.with(context);
    }

    public MaterialIconView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaterialIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        builder = MaterialDrawableBuilder.with(context);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaterialIconViewFormat, defStyleAttr, 0);
        builder.setColor(a.getColor(R.styleable.MaterialIconViewFormat_materialIconColor, Color.BLACK));
        builder.setSizePx(a.getDimensionPixelSize(R.styleable.MaterialIconViewFormat_materialIconSize, builder.sizePx));
        // Without a materialIcon attribute the view stays empty until setIcon.
        if (a.hasValue(R.styleable.MaterialIconViewFormat_materialIcon))
            setIcon(MaterialDrawableBuilder.IconValue.values()[a.getInt(R.styleable.MaterialIconViewFormat_materialIcon, 0)]);
        a.recycle();
    }

    public void setIcon(MaterialDrawableBuilder.IconValue icon) {
        builder.setIcon(icon);
        setImageDrawable(builder.build());
    }

    /** Recolours the current icon; a colour set before any icon applies to the next one. */
    public void setColor(int color) {
        builder.setColor(color);
        if (builder.icon != null)
            setImageDrawable(builder.build());
    }
}
