/*
 * Hands each touch on a post item to that holder's gestureDetector and consumes the event only
 * when the detector returns true.
 */
package app.feed.ui;

import android.view.MotionEvent;
import android.view.View;

public class HolderTouchListener implements View.OnTouchListener {
    public HolderTouchListener(InstaContentAdapter host, InstaContentAdapter.InstaViewHolder holder) {
        this.holder = holder;
    }

    public final InstaContentAdapter.InstaViewHolder holder;

    @Override public boolean onTouch(View view, MotionEvent motionEvent) {
        return holder.gestureDetector.onTouchEvent(motionEvent);
    }
}
