/*
 * Shows DataItem records as rows with a title and subtitle in a RecyclerView, and reports taps
 * through an optional ItemSelectListener. onCreateViewHolder inflates a row, and ItemViewHolder
 * finds its three views. onBindViewHolder fills them and attaches an ItemClickListener tied to
 * this adapter and the item. The items list starts empty, and getItemCount follows its size.
 */
package app.events.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lorrirex.org.template.datas.DataItem;

import com.yoozcar.app.R;

import java.util.ArrayList;

public class ItemListAdapter extends RecyclerView.Adapter {
    public ArrayList<DataItem> items;
    public Context context;
    public ItemSelectListener selectListener;

    public interface ItemSelectListener {
        /**
         * Receives the tapped item's id, its name and its root field, in that order.
         */
        void onItemSelected(String id, String title, int index);
    }

    public ItemListAdapter(Context d) {
        context = d;
        items = new ArrayList<>();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder viewHolder = (ItemViewHolder) holder;
        DataItem item = items.get(position);

        viewHolder.titleView.setText(item.name);
        viewHolder.subtitleView.setText(item.nameRoot);
        viewHolder.rootView.setOnClickListener(new ItemClickListener(this, item));

        // An item whose id is "-1" gets a fixed solid background color, and every other row gets
        // the theme's selectableItemBackground. Setting a background in both branches keeps a
        // reused row from keeping the highlight. item.id must be non-null because equals is called
        // on it.
        if (item.id.equals("-1")) {
            viewHolder.rootView.setBackgroundColor(Color.parseColor("#FFC107"));
        } else {
            TypedValue typedValue = new TypedValue();
            context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, typedValue,
                    true);
            viewHolder.rootView.setBackgroundResource(typedValue.resourceId);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_arrow_double_right, viewGroup, false);
        return new ItemViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
    	public TextView titleView;
    	public TextView subtitleView;
        public View rootView;

        public ItemViewHolder(View itemView) {
            super(itemView);

            titleView = itemView.findViewById(R.id.txtTitle);
            subtitleView = itemView.findViewById(R.id.txtSubTitle);
            rootView = itemView.findViewById(R.id.root);
        }
    }
}
