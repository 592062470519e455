/*
 * Click handler for an ItemAdapter row. When the adapter has a selectListener, it casts it to
 * CarSelectionListener and calls onPicked with the item's name, its id as a string and its
 * nameRoot; otherwise the click does nothing.
 */
package app.events.ui;

import android.view.View;

import app.callbacks2.CarSelectionListener;

import lorrirex.org.template.datas.DataItem;

public class CarPickClickListener implements View.OnClickListener{

    public final DataItem item;
    public final ItemAdapter  adapterListener;

    public CarPickClickListener(ItemAdapter itemAdapter, DataItem m) {
        this.adapterListener=itemAdapter;
        this.item=m;
    }

    @Override
    public void onClick(View v) {
        if (adapterListener.selectListener != null)
            ((CarSelectionListener) adapterListener.selectListener).onPicked(item.name, item.id + "",
                    item.nameRoot);

    }
}
