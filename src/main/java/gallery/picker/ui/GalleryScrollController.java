package gallery.picker.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

/**
 * Shared state for the scroll listener and its delayed task. The static accessors only read or
 * write these fields.
 */
public class GalleryScrollController {

    /**
     * The tag that Picasso pauses and resumes with every scroll state.
     */
    public final static Object LOCK = new Object();

    public GalleryHost host;
    public Picasso holder = null;
    /**
     * Null until the list first reports settling.
     */
    public Runnable pendingRunnable = null;
    public RecyclerView recyclerView;

    public static GalleryHost getListener(GalleryScrollController state) {
        return state.host;
    }

    public static Runnable setPendingRunnable(GalleryScrollController state, Runnable pendingRunnable) {
        state.pendingRunnable = pendingRunnable;
        return pendingRunnable;
    }

    public static Runnable getPendingRunnable(GalleryScrollController state) {
        return state.pendingRunnable;
    }

    public static Picasso getHolder(GalleryScrollController state) {
        return state.holder;
    }
}
