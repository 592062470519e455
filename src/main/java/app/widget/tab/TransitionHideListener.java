package app.widget.tab;

import android.view.View;

import b.h.j.A;
import b.h.j.u;

/**
 * Applies the background color to a view and hides another view with its alpha reset.
 */
public final class TransitionHideListener extends A {
    public final View view;
    public final int color;
    public final View hiddenView;

    public TransitionHideListener(View view, int color, View hiddenView) {
        this.view = view;
        this.color = color;
        this.hiddenView = hiddenView;
    }

    @Override
    public void a(View transition) {
        setProperties();
    }

    @Override
    public void b(View transition) {
        setProperties();
    }

    private void setProperties() {
        view.setBackgroundColor(color);
        // INVISIBLE rather than GONE, so the hidden view keeps its layout space.
        hiddenView.setVisibility(View.INVISIBLE);
        u.a(hiddenView, 1.0F);
    }
}
