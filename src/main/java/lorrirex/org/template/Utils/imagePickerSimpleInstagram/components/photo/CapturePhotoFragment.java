package lorrirex.org.template.Utils.imagePickerSimpleInstagram.components.photo;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import c.a.a.f.k.b.photo.PictureTakenListener;
import c.a.a.f.k.b.photo.ShutterHideListener;

import lorrirex.org.template.App;
import lorrirex.org.template.Utils.imagePickerSimpleInstagram.commons.cameraview.CameraView;

import butterknife.ButterKnife;

import com.yoozcar.app.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Camera tab of the photo picker. The views and the flash, switch and shutter clicks are bound by
 * CapturePhotoFragment_ViewBinding. A taken picture is written to photoFile and handed to
 * listener.
 */
public class CapturePhotoFragment extends Fragment {

    // CameraView flash modes the flash button cycles through: auto, off, on.
    public static final int[] FLASH_OPTIONS = {3, 0, 1};
    // One icon per entry of FLASH_OPTIONS, at the same index.
    public static final int[] FLASH_ICONS = {R.drawable.picker_flash_auto, R.drawable.picker_flash_off, R.drawable.picker_flash_on};

    public CameraView mCameraPhotoView;
    public ImageView mFlashPhoto;
    public View mShutter;
    public int currentFlash = 0;
    public File photoFile;
    public OnPhotoCapturedListener listener;

    public interface OnPhotoCapturedListener {
        void onPhotoCaptured(File file);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_capture_photo, container, false);
        ButterKnife.bind(this, view);
        mCameraPhotoView.addCallback(new PictureTakenListener(this));
        mCameraPhotoView.setFlash(FLASH_OPTIONS[currentFlash]);
        mFlashPhoto.setImageResource(FLASH_ICONS[currentFlash]);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        mCameraPhotoView.start();
    }

    @Override
    public void onPause() {
        mCameraPhotoView.stop();
        super.onPause();
    }

    /**
     * The shutter cover flashes over the preview and fades out; ShutterHideListener removes it.
     */
    public void afterCapture() {
        mShutter.setVisibility(View.VISIBLE);
        mShutter.setAlpha(1f);
        mShutter.animate().alpha(0f).setDuration(300).setListener(new ShutterHideListener(this)).start();
    }

    /**
     * Writes the camera's JPEG bytes to a new file in the app's cache, which the crop later
     * overwrites with the square cut.
     */
    public void savePhoto(byte[] data) {
        photoFile = new File(requireContext().getCacheDir(), "photo_" + System.currentTimeMillis() + ".jpg");
        try {
            FileOutputStream out = new FileOutputStream(photoFile);
            try {
                out.write(data);
            } finally {
                out.close();
            }
        } catch (IOException e) {
            Log.i(App.logTag, "photo not saved: " + e);
            App.showFontToast(getContext(), "خطا در ذخیره تصویر");
            return;
        }
        listener.onPhotoCaptured(photoFile);
    }
}
