/*
 * Holds scroll and paging state for a RecyclerView. Its constructor attaches a
 * PaginationScrollListener that reads and updates these fields and calls the callback, and any
 * exception while attaching is swallowed.
 */
package app.persiancalendar.util;

import androidx.recyclerview.widget.RecyclerView;

public class EndlessScrollHelper{

    public int firstVisibleItem = 0;
    public int totalItemCount = 0;
    public int visibleItemCount = 0;
    public PaginationCallback listener;
    /**
     * The listener clears this when it requests a page, and nothing here sets it back. The owner
     * must reset it after loading before another page can be requested.
     */
    public boolean loadingAllowed = true;
    public int page = 0;
    public int previousFirstVisible = 0;

    /**
     * When true, scrolling with negative dy counts as moving toward the end.
     */
    public boolean reverseLayout = false;

    public interface PaginationCallback {

        public void onLoadPage(int page);
        public void onFirstVisibleChanged(int position);
    }


    public EndlessScrollHelper(RecyclerView recyclerView, RecyclerView.Adapter adapter) {

        try {
            recyclerView.addOnScrollListener(new PaginationScrollListener(this, adapter));
        } catch (Exception err) {}
    }


    public void setCallback(PaginationCallback listener){

        this.listener = listener;
    }
}
