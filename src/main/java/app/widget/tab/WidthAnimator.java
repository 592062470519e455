/*
 * An animator update listener that sets the view's layout width to the animator's current float
 * value, rounded to the nearest pixel, so 120.6 becomes 121.
 */
package app.widget.tab;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

public final class WidthAnimator implements ValueAnimator.AnimatorUpdateListener {
    public final View view;

    public WidthAnimator(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // The frame is skipped when the view has no layout params.
        if (params == null) {
            return;
        }

        float val = (float) animation.getAnimatedValue();
        params.width = Math.round(val);
        view.setLayoutParams(params);
    }
}
