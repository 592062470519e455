package app.widget.tab;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.core.view.ViewCompat;

/**
 * {@link AnimatorListenerAdapter} that applies the background color and hides the given view
 * when the animation ends or is cancelled.
 */
public final class AnimatorHideListener extends AnimatorListenerAdapter {
    public final View view;
    public final int color;
    public final View hiddenView;

    public AnimatorHideListener(View view, int color, View hiddenView) {
        this.view = view;
        this.color = color;
        this.hiddenView = hiddenView;
    }

    /**
     * Ending and cancelling apply the same state, so a cancelled animation still leaves the color
     * set and hiddenView hidden.
     */
    @Override
    public void onAnimationEnd(Animator animation) {
        setProperties();
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        setProperties();
    }

    private void setProperties() {
        view.setBackgroundColor(color);
        // INVISIBLE rather than GONE, so the hidden view keeps its layout space and siblings do
        // not shift.
        hiddenView.setVisibility(View.INVISIBLE);
        ViewCompat.setAlpha(hiddenView, 1.0F);
    }
}
