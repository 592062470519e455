/*
 * Handles scroll events on a RecyclerView with a LinearLayoutManager and drives an
 * EndlessScrollHelper. It copies the visible range into the helper's fields, reports changes of
 * the first visible position, and asks for the next page when scrolling toward the end reaches the
 * last item. Paging is gated by owner.loadingAllowed, which this class only ever sets to false.
 * Exceptions inside the scroll handling are swallowed.
 */
package app.persiancalendar.util;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class PaginationScrollListener extends RecyclerView.OnScrollListener {

    public final EndlessScrollHelper owner;
    public final RecyclerView.Adapter adapter;


    public PaginationScrollListener(EndlessScrollHelper owner, RecyclerView.Adapter adapter) {

        super();
        this.owner = owner;
        this.adapter = adapter;
    }


    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

        // This needs a LinearLayoutManager or a subclass; the cast is outside the try, so any
        // other manager throws here.
        LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();

        if (adapter.getItemCount() > 0) {

            try {
                // Positions are read only when the layout scrolls vertically.
                if (lm.canScrollVertically()){
                    owner.visibleItemCount = lm.getChildCount();
                    owner.firstVisibleItem = lm.findFirstVisibleItemPosition();
                }

                // previousFirstVisible holds the last reported first position, so the callback fires
                // only on change.
                if (owner.firstVisibleItem != owner.previousFirstVisible) {

                    owner.previousFirstVisible = owner.firstVisibleItem;

                    if(owner.listener!=null){
                        owner.listener.onFirstVisibleChanged(owner.firstVisibleItem);
                    }
                }

                // Only scrolling toward the end of the list updates the total and may request a
                // page.
                if (owner.reverseLayout ? dy < 0 : dy > 0) {

                    owner.totalItemCount = lm.getItemCount();

                    if (owner.loadingAllowed) {

                        // Example: first visible 15 and 5 children give 20; with 20 items in
                        // total, 20 >= 20, so a page is requested.
                        int lastVisible = owner.firstVisibleItem + owner.visibleItemCount;

                        if (lastVisible >= owner.totalItemCount) {

                            // This is cleared even when no listener is set, while page advances
                            // only when a listener is present.
                            owner.loadingAllowed = false;

                            if (owner.listener != null) {

                                owner.page++;

                                owner.listener.onLoadPage(owner.page);
                            }
                        }
                    }
                }
            } catch (Exception ex) {
            }

        }
    }


}
