package lorrirex.org.template.Utils.imagePickerSimpleInstagram.commons.cameraview;

import android.content.Context;
import android.content.res.TypedArray;
import android.hardware.display.DisplayManager;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.Display;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.core.hardware.display.DisplayManagerCompat;
import androidx.core.os.ParcelableCompat;
import androidx.core.view.ViewCompat;

import core.app.template.utils.imagepicker.commons.cameraview.CameraDisplayOrientationDetector;
import core.app.template.utils.imagepicker.commons.cameraview.DisplayOrientationDetector;
import core.app.template.utils.imagepicker.commons.cameraview.SavedStateCreator;
import camera.size.model.AspectRatio;
import camera.size.model.CameraController;
import camera.size.model.RatioDefaults;
import core.app.template.utils.imagepicker.commons.cameraview.legacy.CameraPreview;
import core.app.template.utils.imagepicker.commons.cameraview.legacy.LegacyCameraController;
import core.app.template.utils.imagepicker.commons.cameraview.lollipop.LollipopCameraController;
import camera.capture.sizes.Camera2SizeCollector;

import com.yoozcar.app.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

/**
 * A camera view for taking still photos.
 */
public class CameraView extends FrameLayout {
    public final ListenerDispatcher dispatcher;
    public final CameraController controller;
    public final DisplayOrientationDetector orientationDetector;
    public boolean adjustViewBounds;

    public CameraView(Context context) {
        this(context, null, 0);
    }

    public CameraView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        final CameraPreview preview = new CameraPreview(context, this);
        dispatcher = new ListenerDispatcher();
        controller = Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP
                ? new LegacyCameraController(dispatcher, preview)
                : Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                ? new LollipopCameraController(dispatcher, preview, context)
                : new Camera2SizeCollector(dispatcher, preview, context);
        // Attributes
        final TypedArray a = context.obtainStyledAttributes(
                attrs, R.styleable.CameraView, defStyleAttr, R.style.Widget_CameraView);
        adjustViewBounds = a.getBoolean(0, false);
        setFacing(a.getInt(3, 0));
        String aspectRatio = a.getString(1);
        if (aspectRatio != null) {
            setAspectRatio(AspectRatio.parse(aspectRatio));
        } else {
            setAspectRatio(RatioDefaults.DEFAULT_RATIO);
        }
        setAutoFocus(a.getBoolean(2, true));
        setFlash(a.getInt(4, 3));
        a.recycle();
        // Display orientation detector
        orientationDetector = new CameraDisplayOrientationDetector(this, context);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        DisplayOrientationDetector detector = orientationDetector;
        Display display;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            display = getDisplay();
        } else if (ViewCompat.isAttachedToWindow(this)) {
            DisplayManagerCompat displayManagerCompat = DisplayManagerCompat.getInstance(getContext());
            display = displayManagerCompat.getDisplay(Display.DEFAULT_DISPLAY);
        } else {
            display = null;
        }
        // start following the rotation of the display
        detector.display = display;
        detector.orientationListener.enable();
        detector.onRotationChanged(DisplayOrientationDetector.ROTATION_DEGREES.get(display.getRotation()));
    }

    /**
     * Determine whether CameraView Open or Closed.
     *
     * @return True when CameraView is Open.
     */
    public boolean isCameraOpened() {
        return controller.isCameraOpen();
    }

    /**
     * Starts the camera.
     */
    public void start() {
        controller.start();
    }

    /**
     * Stops the camera.
     */
    public void stop() {
        controller.stop();
    }

    /**
     * Take a picture. The result will be returned to
     * {@link Listener#onPictureTaken(CameraView, byte[])}.
     */
    public void takePicture() {
        controller.takePicture();
    }

    /**
     * Add Listener for take photo events and connecting to camera hardware.
     *
     * @param listener The call back
     */
    public void addCallback(Listener listener) {
        dispatcher.listeners.add(listener);
    }

    @Override
    public void onDetachedFromWindow() {
        DisplayOrientationDetector detector = orientationDetector;
        detector.orientationListener.disable();
        detector.display = null;
        super.onDetachedFromWindow();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Handle android:adjustViewBounds
        if (adjustViewBounds) {
            if (!isCameraOpened()) {
                dispatcher.layoutPending = true;
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                return;
            }
            int widthMode = MeasureSpec.getMode(widthMeasureSpec);
            int heightMode = MeasureSpec.getMode(heightMeasureSpec);
            if (widthMode == MeasureSpec.EXACTLY && heightMode != MeasureSpec.EXACTLY) {
                final AspectRatio ratio = getAspectRatio();
                int height = (int) (MeasureSpec.getSize(widthMeasureSpec) * ratio.ratio());
                if (heightMode == MeasureSpec.AT_MOST) {
                    height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
                }
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            } else if (widthMode != MeasureSpec.EXACTLY && heightMode == MeasureSpec.EXACTLY) {
                final AspectRatio ratio = getAspectRatio();
                int width = (int) (MeasureSpec.getSize(heightMeasureSpec) * ratio.ratio());
                if (widthMode == MeasureSpec.AT_MOST) {
                    width = Math.min(width, MeasureSpec.getSize(widthMeasureSpec));
                }
                super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
            } else {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        AspectRatio ratio = getAspectRatio();
        if (orientationDetector.rotationDegrees % 180 == 0) {
            ratio = AspectRatio.of(ratio.mY, ratio.mX);
        }
        if (height < width * ratio.mY / ratio.mX) {
            controller.preview.getPreviewView().measure(
                    MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(width * ratio.mY / ratio.mX,
                            MeasureSpec.EXACTLY));
        } else {
            controller.preview.getPreviewView().measure(
                    MeasureSpec.makeMeasureSpec(height * ratio.mX / ratio.mY,
                            MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        // measure size as square
        final int minimumWidth = getSuggestedMinimumWidth();
        final int square = getDefaultSize(minimumWidth, widthMeasureSpec);
        setMeasuredDimension(square, square);
    }

    /**
     * Returns the current state of the camera view.
     *
     * @return The current state of the camera view.
     */
    @Override
    public Parcelable onSaveInstanceState() {
        SavedState state = new SavedState(super.onSaveInstanceState());
        state.facing = getFacing();
        state.aspectRatio = getAspectRatio();
        state.autoFocus = getAutoFocus();
        state.flash = getFlash();
        return state;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        SavedState ss = (SavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());
        setFacing(ss.facing);
        setAspectRatio(ss.aspectRatio);
        setAutoFocus(ss.autoFocus);
        setFlash(ss.flash);
    }

    public void setAdjustViewBounds(boolean adjustViewBounds) {
        if (this.adjustViewBounds != adjustViewBounds) {
            this.adjustViewBounds = adjustViewBounds;
            requestLayout();
        }
    }

    /**
     * @return True when this CameraView is adjusting its bounds to preserve the aspect ratio.
     */
    public boolean getAdjustViewBounds() {
        return adjustViewBounds;
    }

    /**
     * Chooses camera by the direction it faces.
     *
     * @param facing The camera facing.
     */
    public void setFacing(int facing) {
        controller.setFacing(facing);
    }

    /**
     * Gets the direction that the current camera faces.
     *
     * @return The camera facing.
     */
    public int getFacing() {
        return controller.getFacing();
    }

    /**
     * Gets all the aspect ratios supported by the current camera.
     */
    public Set<AspectRatio> getSupportedAspectRatios() {
        return controller.getSupportedAspectRatios();
    }

    /**
     * Sets the aspect ratio of camera.
     *
     * @param ratio The {@link AspectRatio} to be set.
     */
    public void setAspectRatio(AspectRatio ratio) {
        controller.setAspectRatio(ratio);
    }

    /**
     * Gets the current aspect ratio of camera.
     *
     * @return The current {@link AspectRatio}.
     */
    public AspectRatio getAspectRatio() {
        return controller.getAspectRatio();
    }

    /**
     * Enables or disables the continuous auto-focus mode.
     *
     * @param autoFocus {@code true} to enable continuous auto-focus mode. {@code false} to
     *                  disable it.
     */
    public void setAutoFocus(boolean autoFocus) {
        controller.setAutoFocus(autoFocus);
    }

    /**
     * Returns whether the continuous auto-focus mode is enabled.
     *
     * @return {@code true} if the continuous auto-focus mode is enabled.
     */
    public boolean getAutoFocus() {
        return controller.getAutoFocus();
    }

    /**
     * Sets the flash mode.
     *
     * @param flash The desired flash mode.
     */
    public void setFlash(int flash) {
        controller.setFlash(flash);
    }

    /**
     * Gets the current flash mode.
     *
     * @return The current flash mode.
     */
    public int getFlash() {
        return controller.getFlash();
    }

    /**
     * Callbacks for events related to a {@link CameraView}.
     */
    public static abstract class Listener {
        /**
         * Called when camera is opened.
         */
        public void onCameraOpened(CameraView cameraView) {
        }

        /**
         * Called when camera is closed.
         */
        public void onCameraClosed(CameraView cameraView) {
        }

        /**
         * Called when a picture is taken.
         *
         * @param cameraView The associated {@link CameraView}.
         * @param data       Picture data.
         */
        public void onPictureTaken(CameraView cameraView, byte[] data) {
        }
    }

    public class ListenerDispatcher implements CameraController.Listener {

        public final ArrayList<Listener> listeners = new ArrayList<>();
        public boolean layoutPending;

        @Override
        public void onCameraOpened() {
            final Iterator<Listener> iterator = listeners.iterator();
            while (iterator.hasNext()) {
                iterator.next().onCameraOpened(CameraView.this);
            }
        }

        @Override
        public void onCameraClosed() {
            if (layoutPending) {
                layoutPending = false;
                CameraView.this.requestLayout();
            }
            final Iterator<Listener> iterator = listeners.iterator();
            while (iterator.hasNext()) {
                iterator.next().onCameraClosed(CameraView.this);
            }
        }

        @Override
        public void onPictureTaken(byte[] data) {
            final Iterator<Listener> iterator = listeners.iterator();
            while (iterator.hasNext()) {
                iterator.next().onPictureTaken(CameraView.this, data);
            }
        }
    }

    public static class SavedState extends BaseSavedState {

        public static final Parcelable.Creator<SavedState> CREATOR =
                ParcelableCompat.newCreator(new SavedStateCreator());

        public AspectRatio aspectRatio;
        public boolean autoFocus;
        public int facing;
        public int flash;

        public SavedState(Parcel in, ClassLoader loader) {
            super(in);
            facing = in.readInt();
            aspectRatio = in.readParcelable(loader);
            autoFocus = in.readByte() != 0;
            flash = in.readInt();
        }

        public SavedState(Parcelable superState) {
            super(superState);
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(facing);
            out.writeParcelable(aspectRatio, 0);
            out.writeByte((byte) (autoFocus ? 1 : 0));
            out.writeInt(flash);
        }
    }
}
