/*
 * A view-property animator listener whose end and cancel callbacks run the same final step, so the
 * views settle in the same state whether the animation finishes or is interrupted.
 */
package app.widget.tab;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorListenerAdapter;

/**
 * Applies the background color to a view and hides another view with its alpha reset.
 */
public final class TransitionHideListener extends ViewPropertyAnimatorListenerAdapter {
    public final View view;
    public final int color;
    public final View hiddenView;

    public TransitionHideListener(View view, int color, View hiddenView) {
        this.view = view;
        this.color = color;
        this.hiddenView = hiddenView;
    }

    @Override
    public void onAnimationEnd(View transition) {
        setProperties();
    }

    @Override
    public void onAnimationCancel(View transition) {
        setProperties();
    }

    private void setProperties() {
        view.setBackgroundColor(color);
        hiddenView.setVisibility(View.INVISIBLE);
        // Alpha goes back to 1 while the view is invisible, so the view is fully opaque the next
        // time it is shown.
        ViewCompat.setAlpha(hiddenView, 1.0F);
    }
}
