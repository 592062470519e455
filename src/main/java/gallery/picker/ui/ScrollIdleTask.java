package gallery.picker.ui;

/**
 * When the 300 ms delay ends, resumes the tag as the idle state does. A settling list is
 * then treated as idle even if no idle report arrives.
 */
public class ScrollIdleTask implements Runnable {

    public final GalleryScrollListener scrollListener;

    public ScrollIdleTask(GalleryScrollListener galleryScrollListener) {
        this.scrollListener = galleryScrollListener;
    }

    @Override
    public void run() {
        GalleryScrollController.getPicasso(scrollListener.state).resumeTag(GalleryScrollController.PICASSO_TAG);
    }
}
