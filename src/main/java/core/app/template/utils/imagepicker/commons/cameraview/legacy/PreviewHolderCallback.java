package core.app.template.utils.imagepicker.commons.cameraview.legacy;

import android.view.SurfaceHolder;

/**
 * Keeps the preview's size in step with its surface and tells the controller when it can draw.
 */
public class PreviewHolderCallback implements SurfaceHolder.Callback {
    public final CameraPreview preview;

    public PreviewHolderCallback(CameraPreview preview) {
        this.preview = preview;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // the size comes with surfaceChanged, which always follows
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        preview.setSize(width, height);
        if (preview.callback != null) {
            preview.callback.onReady();
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        preview.setSize(0, 0);
    }
}
