/*
 * Shrinks an image as a spring's value rises, scaling both axes together.
 */
package gallery.picker.ui;

import android.widget.ImageView;

public class ScaleTransformer extends com.facebook.rebound.SimpleSpringListener {
    public final ImageView imageView;
    private static final float SPRING_SCALE = 0.1f;

    public ScaleTransformer(TouchState state, ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public void onSpringUpdate(com.facebook.rebound.Spring spring) {
        double value = spring.getCurrentValue();
        // A value of 0 gives scale 1.0, and a value of 1 gives 0.9.
        float s = 1 - (float) value * SPRING_SCALE;
        imageView.setScaleX(s);
        imageView.setScaleY(s);
    }
}
