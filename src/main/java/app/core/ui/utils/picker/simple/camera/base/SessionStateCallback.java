package app.core.ui.utils.picker.simple.camera.base;

import android.annotation.TargetApi;
import android.hardware.camera2.CameraCaptureSession;
import android.util.Log;

/**
 * Starts the repeating preview once the capture session is set up.
 */
@TargetApi(21)
public class SessionStateCallback extends CameraCaptureSession.StateCallback {
    public final SizeCollector controller;

    public SessionStateCallback(SizeCollector controller) {
        this.controller = controller;
    }

    @Override
    public void onConfigured(CameraCaptureSession session) {
        // the camera may have been closed while the session was being set up
        if (controller.camera == null) {
            return;
        }
        controller.captureSession = session;
        controller.updateAutoFocus(controller.previewRequestBuilder);
        controller.updateFlash(controller.previewRequestBuilder);
        controller.updatePreview();
    }

    @Override
    public void onConfigureFailed(CameraCaptureSession session) {
        Log.i(SizeCollector.TAG, "capture session not configured");
    }

    @Override
    public void onClosed(CameraCaptureSession session) {
        if (controller.captureSession == session) {
            controller.captureSession = null;
        }
    }
}
