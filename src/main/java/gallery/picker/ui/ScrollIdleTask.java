package gallery.picker.ui;

import android.os.Handler;

import e.y.a.D;

/**
 * When the 300 ms delay ends, sends the same message code as the idle state. A settling list is
 * then treated as idle even if no idle report arrives.
 */
public class ScrollIdleTask implements Runnable {

    public final GalleryScrollListener scrollListener;

    public ScrollIdleTask(GalleryScrollListener galleryScrollListener) {
        this.scrollListener = galleryScrollListener;
    }

    @Override
    public void run() {
        D holder = GalleryScrollController.getHolder(scrollListener.state);
        Object tag = GalleryScrollController.LOCK;
        Handler handler = holder.g.i;
        handler.sendMessage(handler.obtainMessage(12, tag));
    }
}
