/*
 * Camera2 device callback that SizeCollector.start passes to openCamera; it stores the opened
 * device in the controller's camera field, which isCameraOpen and startCaptureSession check, and
 * clears it on disconnect or error.
 */
package app.core.ui.utils.picker.simple.camera.base;

import android.annotation.TargetApi;
import android.hardware.camera2.CameraDevice;
import android.util.Log;

/**
 * Opening and closing of the camera device, reported to the controller's listener.
 */
@TargetApi(21)
public class CameraStateCallback extends CameraDevice.StateCallback {
    public final SizeCollector controller;

    public CameraStateCallback(SizeCollector controller) {
        this.controller = controller;
    }

    @Override
    public void onOpened(CameraDevice camera) {
        controller.camera = camera;
        controller.listener.onCameraOpened();
        // Whichever of camera and preview surface comes last starts the session; if the surface is
        // not ready yet, PreviewReadyCallback starts it later.
        controller.startCaptureSession();
    }

    @Override
    public void onClosed(CameraDevice camera) {
        controller.listener.onCameraClosed();
    }

    @Override
    public void onDisconnected(CameraDevice camera) {
        // Nulling the field makes isCameraOpen false.
        camera.close();
        controller.camera = null;
    }

    @Override
    public void onError(CameraDevice camera, int error) {
        Log.i(SizeCollector.TAG, "camera " + camera.getId() + " error " + error);
        camera.close();
        controller.camera = null;
    }
}
