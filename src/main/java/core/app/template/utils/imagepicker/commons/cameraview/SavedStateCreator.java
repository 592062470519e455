package core.app.template.utils.imagepicker.commons.cameraview;

import android.os.Parcel;

import androidx.core.os.ParcelableCompatCreatorCallbacks;

import lorrirex.org.template.Utils.imagePickerSimpleInstagram.commons.cameraview.CameraView;

/**
 * Reads CameraView's state with the class loader that the view system hands in, which the
 * AspectRatio inside needs.
 */
public class SavedStateCreator implements ParcelableCompatCreatorCallbacks<CameraView.SavedState> {

    @Override
    public CameraView.SavedState createFromParcel(Parcel in, ClassLoader loader) {
        return new CameraView.SavedState(in, loader);
    }

    @Override
    public CameraView.SavedState[] newArray(int size) {
        return new CameraView.SavedState[size];
    }
}
