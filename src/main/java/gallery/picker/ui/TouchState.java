package gallery.picker.ui;

import e.j.a.i_2;

/**
 * animator starts null and must be set before the first touch.
 */
public class TouchState {
    public i_2 animation = null;
    public e.j.a.e_2 animator = null;
    public TouchReleaseListener callback;

    public TouchState(TouchReleaseListener callback) {
        this.callback = callback;
    }
}
