/*
 * Row click handler that resolves the tapped item's category through its adapter, then passes it
 * with the item's id and name to the adapter's listener.
 */
package app.ui.questions;

import android.view.View;

import lorrirex.org.template.datas.DataItem;

public class ItemClickListener implements View.OnClickListener {

    public final ItemAdapter adapter;
    public final DataItem item;

    public ItemClickListener(ItemAdapter adapter, DataItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // With no listener the click is ignored and no database query runs.
        if (this.adapter.listener != null) {
            String target = adapter.queryCategory(item.id);
            // the listener interface declares no method, so the handler class is called directly
            ((ExpertSelectHandler) this.adapter.listener).handleExpertSelect(target, item.id, item.name);
        }
    }

}
