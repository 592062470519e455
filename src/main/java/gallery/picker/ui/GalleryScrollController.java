/*
 * Shared state for gallery scrolling: the host, the Picasso instance, the delayed idle task and
 * the list. These are read through static accessors that take the state object.
 */
package gallery.picker.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

public class GalleryScrollController {

    /**
     * The tag that Picasso pauses and resumes with every scroll state.
     */
    public final static Object PICASSO_TAG = new Object();

    public GalleryHost host;
    /**
     * Starts null and must be set before the first scroll-state change, because the listener calls
     * it directly.
     */
    public Picasso picasso = null;
    public Runnable pendingRunnable = null;
    public RecyclerView recyclerView;

    public static GalleryHost getHost(GalleryScrollController state) {
        return state.host;
    }

    /**
     * Stores the task and returns it.
     */
    public static Runnable setPendingRunnable(GalleryScrollController state, Runnable pendingRunnable) {
        state.pendingRunnable = pendingRunnable;
        return pendingRunnable;
    }

    public static Runnable getPendingRunnable(GalleryScrollController state) {
        return state.pendingRunnable;
    }

    public static Picasso getPicasso(GalleryScrollController state) {
        return state.picasso;
    }
}
