/*
 * Forwards a tap on a service row to the adapter's ItemClickCallback with the row position and the
 * item's click string.
 */
package app.events.ui;

import android.view.View;

import lorrirex.org.template.datas.DataItemContent;

public class ServiceItemClickListener implements View.OnClickListener {

    final ServiceContentAdapter adapter;
    final int position;
    final DataItemContent item;

    public ServiceItemClickListener(ServiceContentAdapter adapter, int position, DataItemContent item) {
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // The callback is read at tap time, so one assigned after binding still receives taps.
        if (adapter.listener != null) {
            adapter.listener.onItemAction(position, item.click);
        }
    }
}
