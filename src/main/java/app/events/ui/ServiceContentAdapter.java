/*
 * Lists service entries as an icon and a title, and reports taps on a row's click area to a single
 * ItemClickCallback. Each row's listener carries the row position and the item's click string, so
 * the callback gets both without reading the list again.
 */
package app.events.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lorrirex.org.template.datas.DataItemContent;

import com.yoozcar.app.R;

import java.util.ArrayList;

import app.util.LogHelper;

public class ServiceContentAdapter extends RecyclerView.Adapter {

    /**
     * Read directly when binding; callers that change it must notify the adapter.
     */
    public ArrayList<DataItemContent> items;

    /**
     * Receives the bound position and the item's click value; taps are dropped while no callback
     * is set.
     */
    public interface ItemClickCallback {
        void onItemAction(int position, String click);
    }

    public ItemClickCallback listener;

    public ServiceContentAdapter(Context context) {
        items = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class ServiceContentViewHolder extends RecyclerView.ViewHolder {

        ImageView iconView;
        TextView titleView;
        View clickView;

        public ServiceContentViewHolder(View itemView) {
            super(itemView);

            iconView = itemView.findViewById(R.id.img);
            titleView = itemView.findViewById(R.id.txt);
            clickView = itemView.findViewById(R.id.btnClick);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layoutId = R.layout.item_service_content;
        View view = LogHelper.inflate(parent, layoutId, parent, false);
        return new ServiceContentViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ServiceContentViewHolder viewHolder = (ServiceContentViewHolder) holder;

        DataItemContent item = items.get(position);
        // img holds a drawable resource id, since it is passed to setImageResource.
        viewHolder.iconView.setImageResource(item.img);
        viewHolder.titleView.setText(item.title);
        // The position is captured at bind time, so if items move without a rebind the callback
        // gets the old index.
        viewHolder.clickView.setOnClickListener(new ServiceItemClickListener(this, position, item));
    }
}
