package app.callbacks2;

import android.widget.ScrollView;

public class ScrollTaskB implements  Runnable {
    public final CheckListenerB owner;

    public ScrollTaskB(CheckListenerB checkListenerB) {
        this.owner=checkListenerB;
    }

    /**
     * Runs from the scroll view's queue, after the visibility change has been handled.
     */
    @Override
    public void run() {
        owner.owner.scrollView.fullScroll(ScrollView.FOCUS_DOWN);
    }
}
