/*
 * Passes on display rotation changes, not raw tilt angles. Each sensor event reads the display's
 * current rotation and forwards it, through ROTATION_DEGREES, to the detector only when it differs
 * from the last one sent. The -1 start never equals a getRotation value (0 to 3), so the first
 * usable event always reports.
 */
package core.app.template.utils.imagepicker.commons.cameraview;

import android.content.Context;
import android.view.OrientationEventListener;

/**
 * The sensor reports every tilt; only a change of the display's own rotation is passed on.
 */
public class RotationListener extends OrientationEventListener {
    public final DisplayOrientationDetector detector;
    public int lastRotation = -1;

    public RotationListener(DisplayOrientationDetector detector, Context context) {
        super(context);
        this.detector = detector;
    }

    @Override
    public void onOrientationChanged(int orientation) {
        // An unknown tilt or a detector without a display has no rotation to read, so the event is
        // dropped and lastRotation keeps its value.
        if (orientation == ORIENTATION_UNKNOWN || detector.display == null) {
            return;
        }
        int rotation = detector.display.getRotation();
        if (lastRotation != rotation) {
            lastRotation = rotation;
            detector.onRotationChanged(DisplayOrientationDetector.ROTATION_DEGREES.get(rotation));
        }
    }
}
