/*
 * A RecyclerView that shows either itself or a separate empty view, depending on whether its
 * adapter has items; setAdapter hooks the one shared observer onto each new adapter.
 */
package lorrirex.org.template.Utils.Tools;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.persiancalendar.util.EmptyViewObserver;

public class RecyclerViewEmptySupport extends RecyclerView {
    public AdapterDataObserver observer = new EmptyViewObserver(this);
    public View emptyView;

    public RecyclerViewEmptySupport(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public RecyclerViewEmptySupport(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public RecyclerViewEmptySupport(Context context) {
        super(context, null, 0);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
        }
        // Fires the observer at once, even with a null adapter, so it can react to the new adapter
        // before any data change arrives.
        observer.onChanged();
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
    }

    public void updateEmptyState() {
        // Needs both an adapter and emptyView to be set; with 0 items the list goes GONE and the
        // empty view becomes visible.
        if (getAdapter().getItemCount() > 0) {
            emptyView.setVisibility(GONE);
            setVisibility(VISIBLE);
        } else {
            emptyView.setVisibility(VISIBLE);
            setVisibility(GONE);
        }
    }
}
