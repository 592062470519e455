/*
 * Adds camera2 JPEG output sizes to a SizeCollection. collect reads every size the
 * StreamConfigurationMap lists for ImageFormat.JPEG and adds it as a PixelSize; the opening,
 * preview and capture come from SizeCollector.
 */
package core.app.template.utils.imagepicker.commons.cameraview.lollipop;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.util.Size;

import app.core.ui.utils.picker.simple.camera.base.SizeCollector;
import camera.size.model.CameraController;
import camera.size.model.PixelSize;
import camera.size.model.PreviewSurface;
import camera.size.model.SizeCollection;

/**
 * camera2 on Lollipop: only the regular JPEG sizes exist there (the high-resolution list came
 * with API 23, see Camera2SizeCollector).
 */
@TargetApi(21)
public class LollipopCameraController extends SizeCollector {

    public LollipopCameraController(CameraController.Listener listener, PreviewSurface previewSurface, Context context) {
        super(listener, previewSurface, context);
    }

    @Override
    public void collect(SizeCollection sizes, StreamConfigurationMap map) {
        // Each android.util.Size is turned into a PixelSize of the same width and height;
        // duplicates are left to SizeCollection.
        for (Size size : map.getOutputSizes(ImageFormat.JPEG)) {
            sizes.addSize(new PixelSize(size.getWidth(), size.getHeight()));
        }
    }
}
