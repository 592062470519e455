/*
 * Drives a spring from touch. Down sets its target to 1, while up or cancel sets it back to 0, and
 * up also calls the release callback first.
 */
package gallery.picker.ui;

import android.view.MotionEvent;
import android.view.View;

public class TouchEffectListener implements View.OnTouchListener {
    public final TouchState state;

    public TouchEffectListener(TouchState state) {
        this.state = state;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                state.spring.setEndValue(1.0);
                break;
            case MotionEvent.ACTION_UP:
                state.callback.onRelease();// fall through
            case MotionEvent.ACTION_CANCEL:
                state.spring.setEndValue(0.0);
        }
        // Consuming every event keeps the rest of the gesture, including the up, coming to this
        // listener.
        return true;
    }
}
