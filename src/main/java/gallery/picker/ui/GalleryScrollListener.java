/*
 * Ties gallery scrolling to image loading. Scroll-state changes pause or resume Picasso requests
 * under the shared tag, and scroll movement pages more images in from the host fragment. Idle
 * resumes at once and drops the pending task, settling schedules a resume 300 ms later, and any
 * other state pauses.
 */
package gallery.picker.ui;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import lorrirex.org.template.Utils.imagePickerSimpleInstagram.components.gallery.GalleryPickerFragment;

import java.util.ArrayList;
import java.util.List;

public class GalleryScrollListener extends RecyclerView.OnScrollListener {
    public final GalleryScrollController state;

    public GalleryScrollListener(GalleryScrollController state) {
        this.state = state;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // Drops the delayed idle task so the tag is not resumed twice.
            recyclerView.removeCallbacks(GalleryScrollController.getPendingRunnable(state));
            GalleryScrollController.getPicasso(state).resumeTag(GalleryScrollController.PICASSO_TAG);
        } else if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
            // Each settling report replaces the stored task, dropping the one it posted before, as
            // only the stored one can be removed later.
            recyclerView.removeCallbacks(GalleryScrollController.getPendingRunnable(state));
            GalleryScrollController.setPendingRunnable(state, new ScrollIdleTask(this));
            recyclerView.postDelayed(GalleryScrollController.getPendingRunnable(state), 300);
        } else {
            GalleryScrollController.getPicasso(state).pauseTag(GalleryScrollController.PICASSO_TAG);
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int deltaX, int deltaY) {
        // The cast requires the list to use a LinearLayoutManager.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int endScroll = layoutManager.findFirstVisibleItemPosition();
        // The threshold is a fifth of getItemCount(), e.g. 500 gives 100.
        int downScroll = layoutManager.getItemCount() / 5;
        // An empty list reports position -1 against a threshold of 0, so nothing loads. With fewer
        // than five items the threshold is 0, so every scroll loads again.
        if (endScroll >= downScroll) {
            GalleryPickerFragment fragment = (GalleryPickerFragment) GalleryScrollController.getHost(state);

            if(!fragment.loading) {

                // The flag blocks a second load while this one is running.
                fragment.loading = true;
                fragment.loadLimit += 500;
                List newItems = new ArrayList<>();
                newItems.addAll(fragment.loadImages());

                if (newItems.size() > 0) {
                    // New items are appended after the adapter's current last item.
                    fragment.adapter.addItems(newItems, fragment.adapter.items.size());
                }

                fragment.loading = false;
            }
        }
    }
}
