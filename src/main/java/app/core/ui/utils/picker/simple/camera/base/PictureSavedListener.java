package app.core.ui.utils.picker.simple.camera.base;

import android.annotation.TargetApi;
import android.media.Image;
import android.media.ImageReader;

import java.nio.ByteBuffer;

/**
 * Hands the JPEG bytes of a taken picture to the controller's listener.
 */
@TargetApi(21)
public class PictureSavedListener implements ImageReader.OnImageAvailableListener {
    public final SizeCollector controller;

    public PictureSavedListener(SizeCollector controller) {
        this.controller = controller;
    }

    @Override
    public void onImageAvailable(ImageReader reader) {
        Image image = reader.acquireNextImage();
        try {
            // a JPEG image has a single plane holding the whole file
            ByteBuffer buffer = image.getPlanes()[0].getBuffer();
            byte[] data = new byte[buffer.remaining()];
            buffer.get(data);
            controller.listener.onPictureTaken(data);
        } finally {
            image.close();
        }
    }
}
