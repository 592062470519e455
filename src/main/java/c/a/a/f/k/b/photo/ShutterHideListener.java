/*
 * Animator listener that sets the fragment's shutter view to GONE once the animation ends, so it
 * no longer takes up layout space. All other animation events fall through to the empty
 * AnimatorListenerAdapter methods.
 */
package c.a.a.f.k.b.photo;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import lorrirex.org.template.Utils.imagePickerSimpleInstagram.components.photo.CapturePhotoFragment;

public class ShutterHideListener extends AnimatorListenerAdapter {
    public final CapturePhotoFragment fragment;

    public ShutterHideListener(CapturePhotoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        fragment.mShutter.setVisibility(View.GONE);
    }
}
