/*
 * Forwards the JPEG bytes of a capture to LegacyCameraController.onPictureTaken.
 */
package core.app.template.utils.imagepicker.commons.cameraview.legacy;

import android.hardware.Camera;

/**
 * Receives the JPEG bytes of a taken picture.
 */
@SuppressWarnings("deprecation")
public class LegacyPictureCallback implements Camera.PictureCallback {
    public final LegacyCameraController controller;

    public LegacyPictureCallback(LegacyCameraController controller) {
        this.controller = controller;
    }

    @Override
    public void onPictureTaken(byte[] data, Camera camera) {
        // The Camera argument is dropped; the controller restarts its own camera.
        controller.onPictureTaken(data);
    }
}
