/*
 * Forwards a tap on an ItemListAdapter row to the adapter's selectListener, passing the item's id,
 * name and root. The listener is read when the tap happens, and a null listener means nothing
 * happens.
 */
package app.events.ui;

import android.view.View;

import lorrirex.org.template.datas.DataItem;

public class ItemClickListener implements View.OnClickListener{

    public final ItemListAdapter outer;
    public final DataItem item;

    public ItemClickListener(ItemListAdapter outer, DataItem item) {
        this.outer = outer;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        if (outer.selectListener != null)
            outer.selectListener.onItemSelected(item.id, item.name, item.root);
    }
}
