package core.app.template.utils.imagepicker.commons.cameraview.legacy;

import camera.size.model.PreviewSurface;

/**
 * A camera opened before its surface existed starts drawing once the surface is there.
 */
public class LegacyPreviewReadyCallback implements PreviewSurface.Callback {
    public final LegacyCameraController controller;

    public LegacyPreviewReadyCallback(LegacyCameraController controller) {
        this.controller = controller;
    }

    @Override
    public void onReady() {
        if (controller.camera != null) {
            controller.setUpPreview();
            controller.adjustCameraParameters();
        }
    }
}
