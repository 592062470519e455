/*
 * Abstract preview target that a camera draws into, exposing its Surface, view and a ready check.
 * previewWidth, previewHeight and callback are plain public fields that others set.
 */
package camera.size.model;

import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.View;

public abstract class PreviewSurface {
    public int previewWidth;
    public Callback callback;
    public int previewHeight;

    public abstract boolean isReady();

    public abstract void setSize(int width, int height);

    public abstract void setOrientation(int sensorOrientation);

    public abstract Surface getSurface();

    /**
     * Returns null unless a subclass overrides it.
     */
    public SurfaceHolder getSurfaceHolder() {
        return null;
    }

    public abstract Class getPreviewClass();

    public abstract Object getPreview();

    public abstract View getPreviewView();

    public interface Callback {

        void onReady();
    }
}
