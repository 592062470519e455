package start;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowImageReader;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.nio.ByteBuffer;

/**
 * The device camera's picture under Robolectric: a frame that reaches an ImageReader holds the
 * JPEG the test gives (Robolectric's own images have no planes). Registered with @Config(shadows).
 */
@Implements(className = "android.media.ImageReader$SurfaceImage", isInAndroidSdk = false)
public class CameraPicture extends ShadowImageReader.ShadowSurfaceImage {

    public static byte[] jpeg = new byte[0];

    @RealObject
    Object image;

    /** A JPEG image has one plane holding the whole file. */
    @Implementation
    protected Object nativeCreatePlanes(int numPlanes, int format, long usage) throws ReflectiveOperationException {
        Class<?> plane = Class.forName("android.media.ImageReader$SurfaceImage$SurfacePlane");
        // SurfacePlane(image, rowStride, pixelStride, buffer); the instrumented class has others.
        Constructor<?> make = null;
        for (Constructor<?> c : plane.getDeclaredConstructors()) {
            make = c.getParameterCount() == 4 ? c : make;
        }
        make.setAccessible(true);
        Object planes = Array.newInstance(plane, 1);
        Array.set(planes, 0, make.newInstance(image, jpeg.length, 1, ByteBuffer.wrap(jpeg)));
        return planes;
    }
}
