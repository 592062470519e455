package gallery.picker.ui;

import com.facebook.rebound.SpringSystem;

/**
 * animator starts null and must be set before the first touch.
 */
public class TouchState {
    public SpringSystem animation = null;
    public com.facebook.rebound.Spring animator = null;
    public TouchReleaseListener callback;

    public TouchState(TouchReleaseListener callback) {
        this.callback = callback;
    }
}
