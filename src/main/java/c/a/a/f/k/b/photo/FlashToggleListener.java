/*
 * Debounced click handler that steps the capture fragment through its flash modes, updating both
 * the flash button icon and the camera's flash setting.
 */
package c.a.a.f.k.b.photo;

import android.view.View;

import lorrirex.org.template.Utils.imagePickerSimpleInstagram.components.photo.CapturePhotoFragment;
import lorrirex.org.template.Utils.imagePickerSimpleInstagram.components.photo.CapturePhotoFragment_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class FlashToggleListener extends DebouncingOnClickListener {
    public final CapturePhotoFragment fragment;

    public FlashToggleListener(CapturePhotoFragment_ViewBinding viewBinding, CapturePhotoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        if (fragment.mCameraPhotoView != null) {
            // currentFlash wraps modulo FLASH_OPTIONS.length, so with three options it goes 0, 1,
            // 2, then back to 0. FLASH_ICONS must have at least as many entries, because the same
            // index selects the icon.
            fragment.currentFlash = (fragment.currentFlash + 1) % CapturePhotoFragment.FLASH_OPTIONS.length;
            fragment.mFlashPhoto.setImageResource(CapturePhotoFragment.FLASH_ICONS[fragment.currentFlash]);
            fragment.mCameraPhotoView.setFlash(CapturePhotoFragment.FLASH_OPTIONS[fragment.currentFlash]);
        }
    }
}
