/*
 * Passes each new display rotation, in degrees (0, 90, 180 or 270), to the camera view's
 * controller.
 */
package core.app.template.utils.imagepicker.commons.cameraview;

import android.content.Context;

import lorrirex.org.template.Utils.imagePickerSimpleInstagram.commons.cameraview.CameraView;

/**
 * Turns the camera preview and the saved pictures with the display.
 */
public class CameraDisplayOrientationDetector extends DisplayOrientationDetector {
    public final CameraView cameraView;

    public CameraDisplayOrientationDetector(CameraView cameraView, Context context) {
        super(context);
        this.cameraView = cameraView;
    }

    @Override
    public void onDisplayOrientationChanged(int degrees) {
        // This runs from onRotationChanged only after rotationDegrees has been updated, so the
        // controller and the detector hold the same angle.
        cameraView.controller.setDisplayOrientation(degrees);
    }
}
