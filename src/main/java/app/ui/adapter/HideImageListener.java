package app.ui.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;

import e.g.a.c.b.y;
import e.g.a.g.a.h_2;

/**
 * Set visibility of pre/post image
 */
public class HideImageListener implements e.g.a.g.d_2 {

    public final View placeholderView;
    public final View imageView;

    public HideImageListener(ItemAdapter adapter, View placeholderView, View imageView) {
        this.placeholderView = placeholderView;
        this.imageView = imageView;
    }

    /**
     * Returns false and leaves both views unchanged.
     */
    @Override
    public boolean a(y e, Object o, h_2 target, boolean b) {
        return false;
    }

    /**
     * Same cast as ShowImageListener. The placeholder is removed from layout and imageView stays
     * hidden.
     */
    @Override
    public boolean a(Object o, Object o2, h_2 target, e.g.a.c.a_2 dataSource, boolean b) {
        Drawable drawable = (Drawable) o;
        placeholderView.setVisibility(View.GONE);
        imageView.setVisibility(View.INVISIBLE);
        return false;
    }
}
