package app.callbacks2;

import android.widget.ScrollView;

public class ScrollTaskA implements Runnable {
    public final CheckListenerA owner;

    public ScrollTaskA(CheckListenerA checkListenerA) {
        this.owner=checkListenerA;
    }

    /**
     * Runs from the scroll view's queue, after the visibility change has been handled.
     */
    @Override
    public void run() {
        owner.owner.scrollView.fullScroll(ScrollView.FOCUS_DOWN);
    }
}
