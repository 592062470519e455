/*
 * Binds views in the ButterKnife generated manner. The constructor looks up the camera view, the
 * flash icon and the shutter cover in source and writes them into the fragment's fields. It also
 * attaches three click listeners, each given this binding and the fragment. unbind clears the
 * three fields it filled.
 */
package lorrirex.org.template.Utils.imagePickerSimpleInstagram.components.photo;

import android.view.View;
import android.widget.ImageView;

import c.a.a.f.k.b.photo.CameraSwitchListener;
import c.a.a.f.k.b.photo.FlashToggleListener;
import c.a.a.f.k.b.photo.ShutterClickListener;

import lorrirex.org.template.Utils.imagePickerSimpleInstagram.commons.cameraview.CameraView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yoozcar.app.R;

/**
 * Binds the camera tab's views and sends the flash, switch-camera and shutter clicks to their
 * listeners in c.a.a.f.k.b.photo.
 */
public class CapturePhotoFragment_ViewBinding implements Unbinder {
    private CapturePhotoFragment target;

    public CapturePhotoFragment_ViewBinding(CapturePhotoFragment target, View source) {
        this.target = target;

        // findRequired throws if the id is missing from the layout; the quoted text names the
        // field or method in the message.
        target.mCameraPhotoView = Utils.findRequiredViewAsType(source, R.id.mCameraPhotoView, "field 'mCameraPhotoView'", CameraView.class);
        // The flash view is found once as a plain View for the listener, then cast to ImageView
        // for the field.
        View view = Utils.findRequiredView(source, R.id.mFlashPhoto, "field 'mFlashPhoto' and method 'onFlashClick'");
        target.mFlashPhoto = Utils.castView(view, R.id.mFlashPhoto, "field 'mFlashPhoto'", ImageView.class);
        view.setOnClickListener(new FlashToggleListener(this, target));
        target.mShutter = Utils.findRequiredView(source, R.id.mShutter, "field 'mShutter'");
        // Views bound only for clicks are not kept in fields, so unbind has nothing of theirs to
        // clear.
        Utils.findRequiredView(source, R.id.mSwitchCamera, "method 'onSwitchCamera'").setOnClickListener(new CameraSwitchListener(this, target));
        Utils.findRequiredView(source, R.id.mBtnTakePhoto, "method 'onTakePhoto'").setOnClickListener(new ShutterClickListener(this, target));
    }

    /**
     * Drops the bound views so the fragment can be released; a second unbind throws.
     */
    @Override
    public void unbind() {
        CapturePhotoFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the fields are nulled; the click listeners stay set on their views.
        target.mCameraPhotoView = null;
        target.mFlashPhoto = null;
        target.mShutter = null;
    }
}
