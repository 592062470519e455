/*
 * Models a reduced width:height ratio that can be compared, hashed, parsed from "x:y" text and
 * sent through a Parcel. The static of factory reduces its arguments by their greatest common
 * divisor and returns one shared instance per reduced pair from CACHE; parse and the Parcel
 * creator both go through it. The public constructor skips both the reduction and the cache.
 * compareTo orders unequal ratios by their float value, and equals and hashCode depend only on mX
 * and mY.
 */
package camera.size.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.collection.SparseArrayCompat;

public class AspectRatio implements Comparable, Parcelable {
    /**
     * Two-level cache, keyed first by reduced x and then by reduced y, filled lazily by of and
     * never emptied.
     */
    public static final SparseArrayCompat<SparseArrayCompat<AspectRatio>> CACHE;
    public static final Creator<AspectRatio> CREATOR = new AspectRatioCreator();
    public final int mX;
    public final int mY;

    public boolean matches(PixelSize size) {
        // greatest common divisor of width and height
        int divisor = size.width;

        int remainder;
        // Euclid's loop: for 1920x1080 the pairs run (1920,1080), (1080,840), (840,240), (240,120)
        // and end with divisor 120, so the size reduces to 16:9. A zero height skips the loop and
        // leaves the width as divisor; zero width and height divide by zero.
        for(int next = size.height; next != 0; next = remainder) {
            remainder = divisor % next;
            divisor = next;
        }
        int reducedWidth = size.width / divisor;
        int reducedHeight = size.height / divisor;
        // The match works only when this ratio is itself in reduced form, so a ratio built
        // directly as 8:6 never matches a 4:3 size.
        return mX == reducedWidth && mY == reducedHeight;
    }

    public int compareTo(Object other) {
        AspectRatio that = (AspectRatio)other;
        byte result;
        if(this.equals(that)) {
            result = 0;
        } else {
            // Unequal pairs take their sign from the float difference, so two unequal pairs with
            // the same float value still give -1.
            if(this.ratio() - that.ratio() > 0.0F) {
                result = 1;
            } else {
                result = -1;
            }
        }

        return result;
    }


    public static AspectRatio of(int x, int y) {
        // reduce by the greatest common divisor, then reuse a cached instance
        int divisor = x;

        int remainder;
        for(int next = y; next != 0; next = remainder) {
            remainder = divisor % next;
            divisor = next;
        }

        int reducedX = x / divisor;
        int reducedY = y / divisor;
        // For of(8, 6) the divisor is 2, so the lookup uses row 4 and column 3 and returns the
        // same object as of(4, 3).
        SparseArrayCompat row = (SparseArrayCompat) CACHE.get(reducedX);
        if(row == null) {
            AspectRatio aspectRatio = new AspectRatio(reducedX, reducedY);
            // A new row starts out holding this first ratio and is then stored under reducedX.
            row = new SparseArrayCompat(10);
            row.put(reducedY, aspectRatio);
            CACHE.put(reducedX, row);
            return aspectRatio;
        } else {
            AspectRatio cached = (AspectRatio)row.get(reducedY);
            if(cached == null) {
                cached = new AspectRatio(reducedX, reducedY);
                row.put(reducedY, cached);
            }

            return cached;
        }
    }

    public AspectRatio(int x, int y) {
        mX = x;
        mY = y;
    }

    static {
        CACHE = new SparseArrayCompat(16);
    }

    /**
     * "16:9" splits at the first colon into 16 and 9. A missing colon or a non-numeric side throws
     * IllegalArgumentException, with any NumberFormatException kept as its cause.
     */
    public static AspectRatio parse(String value) {
        int colon = value.indexOf(':');
        if(colon == -1) {
            throw new IllegalArgumentException("Malformed aspect ratio: " + value);
        } else {
            try {
                int x = Integer.parseInt(value.substring(0, colon));
                int y = Integer.parseInt(value.substring(colon + 1));
                return of(x, y);
            } catch (NumberFormatException e) {
                throw new IllegalArgumentException("Malformed aspect ratio: " + value, e);
            }
        }
    }

    public float ratio() {
        // Float division, so a zero mY gives an infinite or NaN result instead of throwing.
        return (float) this.mX / this.mY;
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object other) {
        if (other == null) {
            return false;
        } else if (this == other) {
            return true;
        } else {
            if (other instanceof AspectRatio) {
                AspectRatio that = (AspectRatio)other;
                if (mX == that.mX && mY == that.mY) {
                    return true;
                }
            }

            return false;
        }
    }

    public int hashCode() {
        int x = mX;
        // Swaps the two 16-bit halves of mX and XORs in mY, so it uses the same fields that equals
        // compares.
        return mY ^ (x >>> 16 | x << 16);
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(mX);
        builder.append(":");
        builder.append(mY);
        return builder.toString();
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // mX is written before mY, the order in which AspectRatioCreator reads them back.
        parcel.writeInt(mX);
        parcel.writeInt(mY);
    }
}
