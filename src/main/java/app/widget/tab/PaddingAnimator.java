/*
 * An animator update listener that copies the animator's current value into the view's top padding
 * and keeps the other three paddings.
 */
package app.widget.tab;

import android.animation.ValueAnimator;
import android.view.View;

public final class PaddingAnimator implements ValueAnimator.AnimatorUpdateListener {
    public final View view;

    public PaddingAnimator(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Integer values, or this cast fails.
        int val = (int) animation.getAnimatedValue();
        view.setPadding(view.getPaddingLeft(), val, view.getPaddingRight(), view.getPaddingBottom());
    }
}
