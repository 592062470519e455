package c.a.a.f.k.b.photo;

import lorrirex.org.template.Utils.imagePickerSimpleInstagram.commons.cameraview.CameraView;
import lorrirex.org.template.Utils.imagePickerSimpleInstagram.components.photo.CapturePhotoFragment;

/**
 * Hands the JPEG bytes of a taken picture to the camera tab, which saves them.
 */
public class PictureTakenListener extends CameraView.Listener {
    public final CapturePhotoFragment fragment;

    public PictureTakenListener(CapturePhotoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPictureTaken(CameraView cameraView, byte[] data) {
        fragment.savePhoto(data);
    }
}
