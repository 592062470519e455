package core.app.template.utils.imagepicker.commons.cameraview;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.Display;
import android.view.OrientationEventListener;
import android.view.Surface;

/**
 * Follows the rotation of the display a view is attached to. The view sets display and enables
 * orientationListener when attached, and clears them when detached.
 */
public abstract class DisplayOrientationDetector {

    /**
     * Display rotation constants (Surface.ROTATION_*) to degrees.
     */
    public static final SparseIntArray ROTATION_DEGREES = new SparseIntArray();

    static {
        ROTATION_DEGREES.put(Surface.ROTATION_0, 0);
        ROTATION_DEGREES.put(Surface.ROTATION_90, 90);
        ROTATION_DEGREES.put(Surface.ROTATION_180, 180);
        ROTATION_DEGREES.put(Surface.ROTATION_270, 270);
    }

    public final OrientationEventListener orientationListener;
    public Display display;
    public int rotationDegrees = 0;

    public DisplayOrientationDetector(Context context) {
        orientationListener = new RotationListener(this, context);
    }

    /**
     * Kept in rotationDegrees so that measuring can tell portrait from landscape later.
     */
    public void onRotationChanged(int degrees) {
        rotationDegrees = degrees;
        onDisplayOrientationChanged(degrees);
    }

    public abstract void onDisplayOrientationChanged(int degrees);
}
