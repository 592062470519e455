/*
 * Reads x and then y from a Parcel and passes them to AspectRatio.of, so the result is the cached,
 * reduced instance.
 */
package camera.size.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class AspectRatioCreator implements Parcelable.Creator {

    public AspectRatio createFromParcel(Parcel parcel) {
        return AspectRatio.of(parcel.readInt(), parcel.readInt());
    }

    public AspectRatio[] newArray(int size) {
        return new AspectRatio[size];
    }
}
