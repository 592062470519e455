/*
 * Debounced click handler that flips the capture fragment's camera between front-facing and
 * back-facing. The view binding passed in is not stored. Only the fragment is kept, and its
 * mCameraPhotoView is read on each click.
 */
package c.a.a.f.k.b.photo;

import android.hardware.Camera;
import android.view.View;

import lorrirex.org.template.Utils.imagePickerSimpleInstagram.commons.cameraview.CameraView;
import lorrirex.org.template.Utils.imagePickerSimpleInstagram.components.photo.CapturePhotoFragment;
import lorrirex.org.template.Utils.imagePickerSimpleInstagram.components.photo.CapturePhotoFragment_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class CameraSwitchListener extends DebouncingOnClickListener {
    public final CapturePhotoFragment fragment;

    public CameraSwitchListener(CapturePhotoFragment_ViewBinding viewBinding, CapturePhotoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        CameraView cameraView = fragment.mCameraPhotoView;

        // A null camera view makes the click do nothing.
        if (cameraView == null) {
            return;
        }

        int facing = cameraView.getFacing();
        // Only the front camera switches to the back one. Every other value, including unexpected
        // ones, switches to the front.
        cameraView.setFacing((facing == Camera.CameraInfo.CAMERA_FACING_FRONT)
                ? Camera.CameraInfo.CAMERA_FACING_BACK : Camera.CameraInfo.CAMERA_FACING_FRONT);
    }
}
