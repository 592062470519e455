package app.core.ui.utils.picker.simple.camera.base;

import android.annotation.TargetApi;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

/**
 * The preview was stopped for the still picture; it goes on once the picture is captured.
 */
@TargetApi(21)
public class StillCaptureCallback extends CameraCaptureSession.CaptureCallback {
    public final SizeCollector controller;

    public StillCaptureCallback(SizeCollector controller) {
        this.controller = controller;
    }

    @Override
    public void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request, TotalCaptureResult result) {
        controller.updatePreview();
    }
}
