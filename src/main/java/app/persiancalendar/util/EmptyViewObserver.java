/*
 * Switches visibility between a RecyclerViewEmptySupport and its emptyView whenever the adapter
 * reports a full data change: the empty view shows only when the adapter has no items. Nothing
 * happens while the adapter or emptyView is null. Only onChanged is overridden, so item-range
 * notifications leave visibility as it is.
 */
package app.persiancalendar.util;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import lorrirex.org.template.Utils.Tools.RecyclerViewEmptySupport;

public class EmptyViewObserver extends RecyclerView.AdapterDataObserver {

    public final RecyclerViewEmptySupport recyclerView;

    public EmptyViewObserver(RecyclerViewEmptySupport recyclerView) {
        this.recyclerView = recyclerView;
    }


    @Override
    public void onChanged() {
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();

        if(adapter != null && recyclerView.emptyView != null) {
            if(adapter.getItemCount() == 0) {
                recyclerView.emptyView.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
            else {
                recyclerView.emptyView.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            }
        }
    }
}
