package app.core.ui.utils.picker.simple.camera.base;

import camera.size.model.PreviewSurface;

/**
 * The preview surface came (or changed size): start drawing into it if the camera is open.
 */
public class PreviewReadyCallback implements PreviewSurface.Callback {
    public final SizeCollector controller;

    public PreviewReadyCallback(SizeCollector controller) {
        this.controller = controller;
    }

    @Override
    public void onReady() {
        controller.startCaptureSession();
    }
}
