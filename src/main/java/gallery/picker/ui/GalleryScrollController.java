package gallery.picker.ui;

import androidx.recyclerview.widget.RecyclerView;

import e.y.a.D;

/**
 * Shared state for the scroll listener and its delayed task. The static accessors only read or
 * write these fields.
 */
public class GalleryScrollController {

    /**
     * Sent as the message object with every code sent to the handler.
     */
    public final static Object LOCK = new Object();

    public GalleryHost host;
    public D holder = null;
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

    public static D getHolder(GalleryScrollController state) {
        return state.holder;
    }
}
