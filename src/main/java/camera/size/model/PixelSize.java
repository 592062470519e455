/*
 * Immutable width and height pair for picture sizes, with equality and hashing on both fields and
 * ordering by pixel count.
 */
package camera.size.model;

public class PixelSize implements Comparable {
    public final int width;
    public final int height;

    /**
     * Orders by area: 1920x1080 against 1280x720 gives 2073600 - 921600 = 1152000, so the larger
     * size sorts later. Equal areas with different shapes compare as 0, and products past the int
     * range wrap around.
     */
    public int compareTo(Object other) {
        PixelSize that = (PixelSize) other;
        return this.width * this.height - that.width * that.height;
    }

    public PixelSize(int w, int h) {
        this.width = w;
        this.height = h;
    }

    public boolean equals(Object other) {
        if(other == null) {
            return false;
        } else if(this == other) {
            return true;
        } else {
            if(other instanceof PixelSize) {
                PixelSize that = (PixelSize)other;
                if(this.width == that.width && this.height == that.height) {
                    return true;
                }
            }

            return false;
        }
    }

    public int hashCode() {
        int w = this.width;
        return this.height ^ (w >>> 16 | w << 16);
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(this.width);
        builder.append("x");
        builder.append(this.height);
        return builder.toString();
    }
}
