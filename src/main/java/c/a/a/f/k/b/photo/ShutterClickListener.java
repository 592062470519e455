/*
 * Debounced shutter handler that asks the fragment's camera view to take a picture and then calls
 * the fragment's afterCapture. mCameraPhotoView must be non-null when the shutter is clicked.
 */
package c.a.a.f.k.b.photo;

import android.view.View;

import lorrirex.org.template.Utils.imagePickerSimpleInstagram.components.photo.CapturePhotoFragment;
import lorrirex.org.template.Utils.imagePickerSimpleInstagram.components.photo.CapturePhotoFragment_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class ShutterClickListener extends DebouncingOnClickListener {
    public final CapturePhotoFragment fragment;

    public ShutterClickListener(CapturePhotoFragment_ViewBinding viewBinding, CapturePhotoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.mCameraPhotoView.takePicture();
        fragment.afterCapture();
    }
}
