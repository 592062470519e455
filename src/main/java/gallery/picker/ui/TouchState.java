package gallery.picker.ui;

import com.facebook.rebound.SpringSystem;

/**
 * spring starts null and must be set before the first touch.
 */
public class TouchState {
    public SpringSystem springSystem = null;
    public com.facebook.rebound.Spring spring = null;
    public TouchReleaseListener callback;

    public TouchState(TouchReleaseListener callback) {
        this.callback = callback;
    }
}
