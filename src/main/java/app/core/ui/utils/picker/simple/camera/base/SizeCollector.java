package app.core.ui.utils.picker.simple.camera.base;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.ImageReader;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.Size;
import android.view.Surface;
import android.view.SurfaceHolder;

import camera.size.model.AspectRatio;
import camera.size.model.CameraController;
import camera.size.model.PixelSize;
import camera.size.model.PreviewSurface;
import camera.size.model.RatioDefaults;
import camera.size.model.SizeCollection;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.SortedSet;

/**
 * The camera through camera2 (Lollipop and later). Subclasses only decide which JPEG sizes a
 * picture may have (collect). Facing 0 is the back camera and 1 the front one; flash 0 off, 1 on,
 * 2 torch, 3 auto, 4 red-eye, as in the legacy controller.
 */
@TargetApi(21)
public abstract class SizeCollector extends CameraController {

    public static final String TAG = "Camera2";

    /**
     * Larger previews cost memory and frame rate without showing more on a phone screen.
     */
    public static final int MAX_PREVIEW_WIDTH = 1920;
    public static final int MAX_PREVIEW_HEIGHT = 1080;

    public final CameraManager cameraManager;
    public String cameraId;
    public CameraCharacteristics characteristics;
    public CameraDevice camera;
    public CameraCaptureSession captureSession;
    public CaptureRequest.Builder previewRequestBuilder;
    public ImageReader imageReader;
    public SizeCollection previewSizes = new SizeCollection();
    public SizeCollection pictureSizes = new SizeCollection();
    public AspectRatio aspectRatio = RatioDefaults.DEFAULT_RATIO;
    public boolean autoFocus;
    public int facing;
    public int flash;
    public int displayOrientation;

    public SizeCollector(CameraController.Listener listener, PreviewSurface previewSurface, Context context) {
        super(listener, previewSurface);
        cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        previewSurface.callback = new PreviewReadyCallback(this);
    }

    /**
     * Adds the JPEG sizes that a picture may have.
     */
    public abstract void collect(SizeCollection sizes, StreamConfigurationMap map);

    /**
     * Opening is asynchronous: listeners hear onCameraOpened from CameraStateCallback. With no
     * camera, or without permission, nothing is opened and isCameraOpen stays false.
     */
    @Override
    public void start() {
        if (!chooseCameraIdByFacing()) {
            Log.i(TAG, "no camera to open");
            return;
        }
        collectCameraInfo();
        prepareImageReader();
        try {
            cameraManager.openCamera(cameraId, new CameraStateCallback(this), null);
        } catch (CameraAccessException | SecurityException e) {
            Log.i(TAG, "camera not opened: " + e);
        }
    }

    @Override
    public void stop() {
        if (captureSession != null) {
            captureSession.close();
            captureSession = null;
        }
        if (camera != null) {
            camera.close();
            camera = null;
        }
        if (imageReader != null) {
            imageReader.close();
            imageReader = null;
        }
    }

    @Override
    public void release() {
        stop();
    }

    /**
     * Takes the camera of the wanted facing, else the first camera there is.
     */
    public boolean chooseCameraIdByFacing() {
        try {
            int lensFacing = facing == 1 ? CameraCharacteristics.LENS_FACING_FRONT
                    : CameraCharacteristics.LENS_FACING_BACK;
            String[] ids = cameraManager.getCameraIdList();
            if (ids.length == 0) {
                return false;
            }
            for (String id : ids) {
                CameraCharacteristics info = cameraManager.getCameraCharacteristics(id);
                Integer idFacing = info.get(CameraCharacteristics.LENS_FACING);
                if (idFacing != null && idFacing == lensFacing) {
                    cameraId = id;
                    characteristics = info;
                    return true;
                }
            }
            cameraId = ids[0];
            characteristics = cameraManager.getCameraCharacteristics(cameraId);
            Integer idFacing = characteristics.get(CameraCharacteristics.LENS_FACING);
            facing = idFacing != null && idFacing == CameraCharacteristics.LENS_FACING_FRONT ? 1 : 0;
            return true;
        } catch (CameraAccessException e) {
            Log.i(TAG, "camera list not read: " + e);
            return false;
        }
    }

    public void collectCameraInfo() {
        StreamConfigurationMap map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
        previewSizes = new SizeCollection();
        for (Size size : map.getOutputSizes(preview.getPreviewClass())) {
            if (size.getWidth() <= MAX_PREVIEW_WIDTH && size.getHeight() <= MAX_PREVIEW_HEIGHT) {
                previewSizes.addSize(new PixelSize(size.getWidth(), size.getHeight()));
            }
        }
        pictureSizes = new SizeCollection();
        collect(pictureSizes, map);
        if (!getSupportedAspectRatios().contains(aspectRatio)) {
            aspectRatio = getSupportedAspectRatios().iterator().next();
        }
    }

    /**
     * Pictures are taken at the largest size of the current ratio.
     */
    public void prepareImageReader() {
        if (imageReader != null) {
            imageReader.close();
        }
        PixelSize largest = pictureSizes.getSizes(aspectRatio).last();
        imageReader = ImageReader.newInstance(largest.width, largest.height, ImageFormat.JPEG, 2);
        imageReader.setOnImageAvailableListener(new PictureSavedListener(this), null);
    }

    /**
     * Runs when both the camera and the preview surface are there, whichever came last.
     */
    public void startCaptureSession() {
        if (!isCameraOpen() || !preview.isReady() || imageReader == null) {
            return;
        }
        PixelSize previewSize = chooseOptimalSize();
        SurfaceHolder holder = preview.getSurfaceHolder();
        if (holder != null) {
            // camera2 draws only into surfaces of a size it offers
            holder.setFixedSize(previewSize.width, previewSize.height);
        }
        Surface surface = preview.getSurface();
        try {
            previewRequestBuilder = camera.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            previewRequestBuilder.addTarget(surface);
            // The session reports on the main thread, where the camera's own callbacks come.
            camera.createCaptureSession(Arrays.asList(surface, imageReader.getSurface()),
                    new SessionStateCallback(this), new Handler(Looper.getMainLooper()));
        } catch (CameraAccessException e) {
            Log.i(TAG, "preview not started: " + e);
        }
    }

    /**
     * The smallest preview size of the ratio that covers the surface, or the largest one when
     * none does.
     */
    public PixelSize chooseOptimalSize() {
        SortedSet<PixelSize> sizes = previewSizes.getSizes(aspectRatio);
        int desiredWidth = preview.previewWidth;
        int desiredHeight = preview.previewHeight;
        // camera sizes are landscape, so a portrait surface is compared turned
        if (desiredWidth < desiredHeight) {
            desiredWidth = preview.previewHeight;
            desiredHeight = preview.previewWidth;
        }
        PixelSize result = null;
        for (PixelSize size : sizes) {
            if (desiredWidth <= size.width && desiredHeight <= size.height) {
                return size;
            }
            result = size;
        }
        return result;
    }

    /**
     * Sends the preview request again after focus or flash changed.
     */
    public void updatePreview() {
        if (captureSession == null) {
            return;
        }
        try {
            captureSession.setRepeatingRequest(previewRequestBuilder.build(), null, null);
        } catch (CameraAccessException | IllegalStateException e) {
            Log.i(TAG, "preview not updated: " + e);
        }
    }

    /**
     * A camera without autofocus (a fixed-focus front camera) keeps autoFocus false.
     */
    public void updateAutoFocus(CaptureRequest.Builder builder) {
        if (autoFocus) {
            int[] modes = characteristics.get(CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES);
            if (modes == null || modes.length == 0
                    || (modes.length == 1 && modes[0] == CameraCharacteristics.CONTROL_AF_MODE_OFF)) {
                autoFocus = false;
                builder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_OFF);
            } else {
                builder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
            }
        } else {
            builder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_OFF);
        }
    }

    public void updateFlash(CaptureRequest.Builder builder) {
        switch (flash) {
            case 1:
                builder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON_ALWAYS_FLASH);
                builder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_OFF);
                break;
            case 2:
                builder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON);
                builder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_TORCH);
                break;
            case 3:
                builder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON_AUTO_FLASH);
                builder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_OFF);
                break;
            case 4:
                builder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON_AUTO_FLASH_REDEYE);
                builder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_OFF);
                break;
            default:
                builder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON);
                builder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_OFF);
                break;
        }
    }

    /**
     * The picture is turned by the sensor's mounting and the display's rotation; the front
     * camera turns the other way because it is mirrored.
     */
    public int jpegOrientation() {
        int sensorOrientation = getSensorOrientation();
        int sign = facing == 1 ? 1 : -1;
        return (sensorOrientation + displayOrientation * sign + 360) % 360;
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
        return captureSession != null;
    }

    @Override
    public boolean isCameraOpen() {
        return camera != null;
    }

    @Override
    public void setDisplayOrientation(int orientation) {
        displayOrientation = orientation;
        preview.setOrientation(orientation);
    }

    /**
     * Before the camera is open the ratio is only kept; once open, a ratio it lacks is ignored,
     * and a new one restarts the preview with fitting sizes.
     */
    @Override
    public void setAspectRatio(AspectRatio ratio) {
        if (ratio == null || ratio.equals(aspectRatio)) {
            return;
        }
        if (!isCameraOpen()) {
            aspectRatio = ratio;
            return;
        }
        if (!getSupportedAspectRatios().contains(ratio)) {
            return;
        }
        aspectRatio = ratio;
        prepareImageReader();
        if (captureSession != null) {
            captureSession.close();
            captureSession = null;
            startCaptureSession();
        }
    }

    @Override
    public void setAutoFocus(boolean autoFocus) {
        if (this.autoFocus == autoFocus) {
            return;
        }
        this.autoFocus = autoFocus;
        if (previewRequestBuilder != null) {
            updateAutoFocus(previewRequestBuilder);
            updatePreview();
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
        this.flash = flash;
        if (previewRequestBuilder != null) {
            updateFlash(previewRequestBuilder);
            updatePreview();
        }
    }

    @Override
    public int getSensorOrientation() {
        Integer orientation = characteristics == null ? null
                : characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
        return orientation == null ? 0 : orientation;
    }

    /**
     * With no preview running (no camera) nothing is taken, so a shutter tap does no harm. The
     * JPEG arrives at PictureSavedListener.
     */
    @Override
    public void takePicture() {
        if (captureSession == null) {
            return;
        }
        try {
            CaptureRequest.Builder builder = camera.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE);
            builder.addTarget(imageReader.getSurface());
            updateAutoFocus(builder);
            updateFlash(builder);
            builder.set(CaptureRequest.JPEG_ORIENTATION, jpegOrientation());
            captureSession.stopRepeating();
            captureSession.capture(builder.build(), new StillCaptureCallback(this), null);
        } catch (CameraAccessException e) {
            Log.i(TAG, "picture not taken: " + e);
        }
    }
}
