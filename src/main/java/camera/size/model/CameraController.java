/*
 * Abstract base for a camera backend. It keeps the Listener and PreviewSurface given at
 * construction in final public fields. Every camera operation is left to subclasses, including
 * aspect ratio, focus, facing, flash, orientation and the start, stop, release and takePicture
 * calls. Results come back through the Listener's opened, closed and picture-taken callbacks, the
 * last of which carries the picture bytes.
 */
package camera.size.model;

import java.util.Set;

public abstract class CameraController {
    public final Listener listener;

    public final PreviewSurface preview;

    public CameraController(Listener listener, PreviewSurface previewSurface) {
        this.listener = listener;
        this.preview = previewSurface;
    }


    public abstract AspectRatio getAspectRatio();

    public abstract Set<AspectRatio> getSupportedAspectRatios();

    public abstract boolean isActive();

    public abstract boolean isCameraOpen();

    public abstract void setDisplayOrientation(int orientation);

    public abstract void setAspectRatio(AspectRatio ratio);

    public abstract void setAutoFocus(boolean autoFocus);

    public abstract boolean getAutoFocus();

    public abstract void setFacing(int facing);

    public abstract int getFacing();

    public abstract int getFlash();

    public abstract void setFlash(int flash);

    public abstract int getSensorOrientation();

    public abstract void start();

    public abstract void stop();

    public abstract void release();

    public abstract void takePicture();

    /**
     * What the controller reports back to its view; CameraView's ListenerDispatcher fans it out.
     */
    public interface Listener {

        void onCameraOpened();

        void onCameraClosed();

        void onPictureTaken(byte[] data);
    }
}
