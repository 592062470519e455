/*
 * Animates a view's layout height from startHeight to targetHeight by writing LayoutParams.height
 * on each frame and requesting layout.
 */
package app.persiancalendar.util;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class HeightAnimation extends Animation {

    public View view;
    public int startHeight;
    public int targetHeight;

    public HeightAnimation(View view, int startHeight, int targetHeight)
    {
        this.view = view;
        this.startHeight = startHeight;
        this.targetHeight = targetHeight;
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation transformation) {

        // Once the view's current height equals the target, later frames leave the layout params
        // alone.
        if (view.getHeight() != targetHeight) {

            // Linear interpolation. Example: start 100, target 300 and interpolated time 0.25 give
            // 100 + 200 × 0.25 = 150.
            int newHeight = (int) (startHeight + (targetHeight- startHeight) * interpolatedTime);
            view.getLayoutParams().height = newHeight;

            view.requestLayout();
        }
    }

    @Override
    public void initialize(int width, int height, int parentWidth,
                           int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
    }
}
