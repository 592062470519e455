/*
 * Fills a SizeCollection with the JPEG output sizes from a camera2 stream configuration map,
 * grouped by aspect ratio through addSize. High-resolution sizes are added first. The regular JPEG
 * sizes are read only when the collection still holds no ratio afterwards, so a collection passed
 * in with entries never receives them. The constructor only forwards its arguments to
 * SizeCollector.
 */
package camera.capture.sizes;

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

@TargetApi(23)
public class Camera2SizeCollector extends SizeCollector {

    public Camera2SizeCollector(CameraController.Listener listener, PreviewSurface previewSurface, Context context) {
        super(listener, previewSurface, context);
    }

    @Override
    public void collect(SizeCollection sizes, StreamConfigurationMap map) {
        Size[] large = map.getHighResolutionOutputSizes(ImageFormat.JPEG);
        // The null check skips the high-resolution loop when no array comes back.
        if(large != null) {
            for (Size size : map.getHighResolutionOutputSizes(ImageFormat.JPEG)) {
                sizes.addSize(new PixelSize(size.getWidth(), size.getHeight()));
            }
        }

        // fall back to the regular output sizes when no high resolution size was found
        if(sizes.getRatios().isEmpty()) {
            for (Size size : map.getOutputSizes(ImageFormat.JPEG)) {
                sizes.addSize(new PixelSize(size.getWidth(), size.getHeight()));
            }
        }
    }
}
