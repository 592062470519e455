package core.app.template.utils.imagepicker.commons.cameraview.legacy;

import android.content.Context;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import camera.size.model.PreviewSurface;

/**
 * The camera draws into a SurfaceView added to the given parent. Its size is known only once the
 * surface exists, so isReady stays false until then.
 */
public class CameraPreview extends PreviewSurface {
    public final SurfaceView surfaceView;

    public CameraPreview(Context context, ViewGroup parent) {
        surfaceView = new SurfaceView(context);
        parent.addView(surfaceView);
        surfaceView.getHolder().addCallback(new PreviewHolderCallback(this));
    }

    @Override
    public boolean isReady() {
        return previewWidth != 0 && previewHeight != 0;
    }

    @Override
    public void setSize(int width, int height) {
        previewWidth = width;
        previewHeight = height;
    }

    /**
     * A SurfaceView is not turned itself: the camera rotates what it draws into it
     * (Camera.setDisplayOrientation, or the sensor transform of camera2).
     */
    @Override
    public void setOrientation(int sensorOrientation) {
    }

    @Override
    public Surface getSurface() {
        return surfaceView.getHolder().getSurface();
    }

    @Override
    public SurfaceHolder getSurfaceHolder() {
        return surfaceView.getHolder();
    }

    @Override
    public Class getPreviewClass() {
        return SurfaceHolder.class;
    }

    @Override
    public Object getPreview() {
        return surfaceView.getHolder();
    }

    @Override
    public View getPreviewView() {
        return surfaceView;
    }
}
