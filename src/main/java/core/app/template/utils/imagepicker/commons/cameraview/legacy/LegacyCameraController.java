/*
 * Drives one android.hardware.Camera. start picks the camera of the wanted facing, opens it, fills
 * the preview and picture size collections, applies the parameters and starts the preview; stop
 * closes it and notifies the listener. Ratio, focus, flash, facing and display orientation are
 * kept in fields while no camera is open and applied when one opens. The preview's size is known
 * only later, so LegacyPreviewReadyCallback binds the holder and reapplies the parameters once the
 * surface is sized. A capture goes through LegacyPictureCallback back to onPictureTaken, which
 * restarts the preview.
 */
package core.app.template.utils.imagepicker.commons.cameraview.legacy;

import android.hardware.Camera;
import android.util.Log;
import android.view.SurfaceHolder;

import camera.size.model.AspectRatio;
import camera.size.model.CameraController;
import camera.size.model.PixelSize;
import camera.size.model.PreviewSurface;
import camera.size.model.RatioDefaults;
import camera.size.model.SizeCollection;

import java.io.IOException;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.SortedSet;

/**
 * The camera of devices before Lollipop, through android.hardware.Camera. Facing 0 is the back
 * camera and 1 the front one (CameraInfo.facing); flash 0 off, 1 on, 2 torch, 3 auto, 4 red-eye.
 */
@SuppressWarnings("deprecation")
public class LegacyCameraController extends CameraController {

    public static final String TAG = "LegacyCamera";

    /**
     * Indexed by the flash value.
     */
    public static final String[] FLASH_MODES = {
            Camera.Parameters.FLASH_MODE_OFF,
            Camera.Parameters.FLASH_MODE_ON,
            Camera.Parameters.FLASH_MODE_TORCH,
            Camera.Parameters.FLASH_MODE_AUTO,
            Camera.Parameters.FLASH_MODE_RED_EYE
    };

    /**
     * -1 means no camera of the wanted facing; chooseCamera sets it before each open.
     */
    public int cameraId = -1;
    public Camera camera;
    /**
     * One Parameters object is edited in place; edits reach the camera only through
     * camera.setParameters.
     */
    public Camera.Parameters parameters;
    /**
     * Reused by each getCameraInfo call, so after a match it holds the chosen camera's info, which
     * both rotation methods read.
     */
    public final Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
    /**
     * Both collections are rebuilt on each open, so sizes of an earlier camera never mix in.
     */
    public SizeCollection previewSizes = new SizeCollection();
    public SizeCollection pictureSizes = new SizeCollection();
    /**
     * Null until a ratio is set or a camera opens; once open, adjustCameraParameters replaces a
     * ratio the camera lacks.
     */
    public AspectRatio aspectRatio;
    public boolean showingPreview;
    public boolean autoFocus;
    public int facing;
    public int flash;
    public int displayOrientation;
    /**
     * Set by takePicture and cleared by onPictureTaken, so only one capture runs at a time.
     */
    public boolean takingPicture;

    public LegacyCameraController(CameraController.Listener listener, PreviewSurface preview) {
        super(listener, preview);
        preview.callback = new LegacyPreviewReadyCallback(this);
    }

    /**
     * Without a camera of the wanted facing, or when the camera cannot be opened (busy, no
     * permission), nothing is opened and isCameraOpen stays false.
     */
    @Override
    public void start() {
        chooseCamera();
        if (cameraId == -1) {
            Log.i(TAG, "no camera facing " + facing);
            return;
        }
        try {
            openCamera();
        } catch (RuntimeException e) {
            Log.i(TAG, "camera not opened: " + e);
            // Clearing the field makes isCameraOpen report false for the failed open.
            camera = null;
            return;
        }
        // Before the surface is sized, binding waits for LegacyPreviewReadyCallback.onReady.
        if (preview.isReady()) {
            setUpPreview();
        }
        // Set before startPreview so adjustCameraParameters knows to pause and restart the running
        // preview.
        showingPreview = true;
        camera.startPreview();
    }

    @Override
    public void stop() {
        // camera is null when start found or opened nothing, so stop also works then.
        if (camera != null) {
            camera.stopPreview();
        }
        showingPreview = false;
        release();
    }

    @Override
    public void release() {
        // onCameraClosed fires only when a camera was actually held, so a second stop or release
        // notifies nothing.
        if (camera != null) {
            camera.release();
            camera = null;
            listener.onCameraClosed();
        }
    }

    public void chooseCamera() {
        cameraId = -1;
        // The lowest index with the wanted facing wins: with back cameras at 0 and 2 and facing 0,
        // cameraId is 0.
        for (int i = 0, count = Camera.getNumberOfCameras(); i < count; i++) {
            Camera.getCameraInfo(i, cameraInfo);
            if (cameraInfo.facing == facing) {
                cameraId = i;
                return;
            }
        }
    }

    public void openCamera() {
        // A camera still held is released first, so reopening never holds two.
        if (camera != null) {
            release();
        }
        camera = Camera.open(cameraId);
        parameters = camera.getParameters();
        previewSizes = new SizeCollection();
        for (Camera.Size size : parameters.getSupportedPreviewSizes()) {
            previewSizes.addSize(new PixelSize(size.width, size.height));
        }
        pictureSizes = new SizeCollection();
        for (Camera.Size size : parameters.getSupportedPictureSizes()) {
            pictureSizes.addSize(new PixelSize(size.width, size.height));
        }
        // A ratio set before the first open is kept here and checked in adjustCameraParameters.
        if (aspectRatio == null) {
            aspectRatio = RatioDefaults.DEFAULT_RATIO;
        }
        adjustCameraParameters();
        camera.setDisplayOrientation(previewRotation());
        listener.onCameraOpened();
    }

    public void setUpPreview() {
        try {
            camera.setPreviewDisplay(preview.getSurfaceHolder());
        } catch (IOException e) {
            // The IOException is rethrown unchecked, so it leaves start or onReady uncaught.
            throw new RuntimeException(e);
        }
    }

    /**
     * Applies the ratio, the sizes, the rotation, focus and flash; the preview is paused around
     * it because the preview size cannot change while it runs.
     */
    public void adjustCameraParameters() {
        // A ratio the newly opened camera lacks is swapped for chooseAspectRatio's pick before any
        // size lookup.
        if (!getSupportedAspectRatios().contains(aspectRatio)) {
            aspectRatio = chooseAspectRatio();
        }
        PixelSize size = chooseOptimalSize(previewSizes.getSizes(aspectRatio));
        // The picture size is the last entry of the ratio's sorted set, while the preview size is
        // matched to the surface.
        PixelSize pictureSize = pictureSizes.getSizes(aspectRatio).last();
        if (showingPreview) {
            camera.stopPreview();
        }
        parameters.setPreviewSize(size.width, size.height);
        parameters.setPictureSize(pictureSize.width, pictureSize.height);
        parameters.setRotation(pictureRotation());
        // The internal setters only write into parameters; the single setParameters below sends
        // focus and flash with the sizes.
        setAutoFocusInternal(autoFocus);
        setFlashInternal(flash);
        camera.setParameters(parameters);
        if (showingPreview) {
            camera.startPreview();
        }
    }

    public AspectRatio chooseAspectRatio() {
        Set<AspectRatio> ratios = getSupportedAspectRatios();
        // An empty set falls back to the default; otherwise the first ratio in HashSet order,
        // which the set does not define.
        if (ratios.contains(RatioDefaults.DEFAULT_RATIO) || ratios.isEmpty()) {
            return RatioDefaults.DEFAULT_RATIO;
        }
        return ratios.iterator().next();
    }

    /**
     * The smallest size that covers the preview surface, or the largest one when none does.
     */
    public PixelSize chooseOptimalSize(SortedSet<PixelSize> sizes) {
        // Without a sized surface there is nothing to cover, so the first size is taken.
        if (!preview.isReady()) {
            return sizes.first();
        }
        int desiredWidth = preview.previewWidth;
        int desiredHeight = preview.previewHeight;
        // camera sizes are landscape, so a portrait surface is compared turned
        if (desiredWidth < desiredHeight) {
            desiredWidth = preview.previewHeight;
            desiredHeight = preview.previewWidth;
        }
        PixelSize result = null;
        // Sizes are tried in the set's order: a 1080x1920 surface is compared as 1920x1080, so
        // with 1280x720, 1920x1080 and 3840x2160 it returns 1920x1080; a 4000x3000 surface fits
        // none and gets the last, 3840x2160.
        for (PixelSize size : sizes) {
            if (desiredWidth <= size.width && desiredHeight <= size.height) {
                return size;
            }
            result = size;
        }
        return result;
    }

    public int previewRotation() {
        if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // the front preview is mirrored, so its rotation is mirrored too
            return (360 - (cameraInfo.orientation + displayOrientation) % 360) % 360;
        }
        // Back camera with orientation 90: display 0 gives 90, display 90 gives (90-90+360)%360 =
        // 0. Front camera with orientation 270 and display 0: (360-270)%360 = 90; the outer %360
        // turns 360 into 0.
        return (cameraInfo.orientation - displayOrientation + 360) % 360;
    }

    public int pictureRotation() {
        if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // Front orientation 270 with display 90 gives 0.
            return (cameraInfo.orientation + displayOrientation) % 360;
        }
        boolean landscape = displayOrientation == 90 || displayOrientation == 270;
        // Back orientation 90: display 0 gives 90, display 90 gives (90+90+180)%360 = 0, display
        // 270 gives (90+270+180)%360 = 180.
        return (cameraInfo.orientation + displayOrientation + (landscape ? 180 : 0)) % 360;
    }

    public boolean setAutoFocusInternal(boolean autoFocus) {
        // Stored before the open check, so a closed camera gets it from adjustCameraParameters on
        // open.
        this.autoFocus = autoFocus;
        if (!isCameraOpen()) {
            return false;
        }
        // Continuous-picture is used only when autoFocus is on; otherwise fixed, then infinity,
        // then the first supported mode. A true result means parameters changed and the caller
        // must still call setParameters.
        List<String> modes = parameters.getSupportedFocusModes();
        if (autoFocus && modes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        } else if (modes.contains(Camera.Parameters.FOCUS_MODE_FIXED)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_FIXED);
        } else if (modes.contains(Camera.Parameters.FOCUS_MODE_INFINITY)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_INFINITY);
        } else {
            parameters.setFocusMode(modes.get(0));
        }
        return true;
    }

    /**
     * A mode the camera lacks (no flash on most front cameras) turns the flash off.
     */
    public boolean setFlashInternal(int flash) {
        this.flash = flash;
        if (!isCameraOpen()) {
            return false;
        }
        List<String> modes = parameters.getSupportedFlashModes();
        // flash must be 0 to 4, since it indexes FLASH_MODES directly.
        String mode = FLASH_MODES[flash];
        // The supported list is null on a camera without a flash, so the flash mode is left
        // unchanged.
        if (modes != null && modes.contains(mode)) {
            parameters.setFlashMode(mode);
        } else if (modes != null && modes.contains(Camera.Parameters.FLASH_MODE_OFF)) {
            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
        }
        return true;
    }

    @Override
    public AspectRatio getAspectRatio() {
        return aspectRatio;
    }

    /**
     * Only ratios that have both preview and picture sizes.
     */
    @Override
    public Set<AspectRatio> getSupportedAspectRatios() {
        // Built anew on each call from the current size collections, so it is empty before any
        // open.
        Set<AspectRatio> ratios = new HashSet<>();
        for (AspectRatio ratio : previewSizes.getRatios()) {
            if (pictureSizes.getSizes(ratio) != null) {
                ratios.add(ratio);
            }
        }
        return ratios;
    }

    @Override
    public boolean isActive() {
        return showingPreview;
    }

    @Override
    public boolean isCameraOpen() {
        return camera != null;
    }

    @Override
    public void setDisplayOrientation(int orientation) {
        // An unchanged orientation returns at once, skipping setParameters.
        if (displayOrientation == orientation) {
            return;
        }
        displayOrientation = orientation;
        preview.setOrientation(orientation);
        if (isCameraOpen()) {
            // While open, both rotations change without a preview restart; when closed, openCamera
            // applies them.
            parameters.setRotation(pictureRotation());
            camera.setParameters(parameters);
            camera.setDisplayOrientation(previewRotation());
        }
    }

    /**
     * Before the camera is open the ratio is only kept; once open, a ratio it lacks is ignored.
     */
    @Override
    public void setAspectRatio(AspectRatio ratio) {
        if (aspectRatio == null || !isCameraOpen()) {
            aspectRatio = ratio;
        } else if (!aspectRatio.equals(ratio) && getSupportedAspectRatios().contains(ratio)) {
            aspectRatio = ratio;
            adjustCameraParameters();
        }
    }

    @Override
    public void setAutoFocus(boolean autoFocus) {
        if (this.autoFocus == autoFocus) {
            return;
        }
        // setParameters runs only when the camera is open.
        if (setAutoFocusInternal(autoFocus)) {
            camera.setParameters(parameters);
        }
    }

    @Override
    public boolean getAutoFocus() {
        return autoFocus;
    }

    @Override
    public void setFacing(int facing) {
        if (this.facing == facing) {
            return;
        }
        this.facing = facing;
        // The restart reruns chooseCamera with the new facing; if no camera has it, the camera
        // stays closed. When closed, the next start uses it.
        if (isCameraOpen()) {
            stop();
            start();
        }
    }

    @Override
    public int getFacing() {
        return facing;
    }

    @Override
    public int getFlash() {
        return flash;
    }

    @Override
    public void setFlash(int flash) {
        if (this.flash == flash) {
            return;
        }
        // setParameters runs only when the camera is open.
        if (setFlashInternal(flash)) {
            camera.setParameters(parameters);
        }
    }

    @Override
    public int getSensorOrientation() {
        return cameraInfo.orientation;
    }

    /**
     * With no open camera nothing is taken, so a shutter tap without a camera does no harm.
     * One picture at a time: taps during a capture are ignored.
     */
    @Override
    public void takePicture() {
        if (!isCameraOpen() || takingPicture) {
            return;
        }
        // Set before the call so a second tap returns until onPictureTaken clears it.
        takingPicture = true;
        // Only the JPEG callback is given; the shutter, raw and postview slots are null.
        camera.takePicture(null, null, null, new LegacyPictureCallback(this));
    }

    /**
     * The camera stops its preview to take a picture; it is restarted for the next one.
     */
    public void onPictureTaken(byte[] data) {
        // Cleared before the listener runs, so a failing listener cannot block later captures.
        takingPicture = false;
        listener.onPictureTaken(data);
        // The listener or a stop may have released the camera meanwhile, so the preview restarts
        // only on a held camera.
        if (camera != null) {
            camera.startPreview();
        }
    }
}
