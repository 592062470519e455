/*
 * Shows a list of strings with a delete button on each row and filters it by case-insensitive
 * prefix. The first filter pass copies the current items into filtered, which stays the full
 * source for every later pass. Each result then replaces items, which getCount, getItem and
 * getView read. Delete buttons go through ItemDeleteClickListener to the listener, which that
 * class expects to be an EditTextHolder.
 */
package app.events.ui;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.yoozcar.app.R;

import java.util.ArrayList;
import java.util.List;

public class StringListAdapter extends ArrayAdapter {

    /**
     * Snapshot of the unfiltered list, made on the first filter pass and never refreshed here.
     */
    private List<String> filtered;
    private List<String> items;
    private int layoutId;

    public StringListAdapter(Context context, int layoutId, List<String> items) {
        super(context, layoutId, items);
        this.items = items;
        this.layoutId = layoutId;
    }

    public SelectionListener listener;
    private StringFilter filter = new StringFilter();

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public String getItem(int position) {
        // Logs each item read; getView calls this once per row bind.
        Log.d("CustomListAdapter", items.get(position));
        return items.get(position);
    }

    @Override
    public View getView(int pos, View convertView, ViewGroup parent) {
        // Rows are reused when Android passes a convertView; a new view is inflated only when none
        // is given.
        if (convertView == null) {
            LayoutInflater vi = LayoutInflater.from(parent.getContext());
            convertView = vi.inflate(layoutId, parent, false);
        }
        TextView text = convertView.findViewById(R.id.textView);
        text.setText(getItem(pos));
        // A fresh delete listener is set on each bind so a reused row carries its current
        // position.
        convertView.findViewById(R.id.btnDelete).setOnClickListener(new ItemDeleteClickListener(this, pos));
        return convertView;
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    private class StringFilter extends Filter {
        private Object lock = new Object();

        @Override
        protected FilterResults performFiltering(CharSequence cs) {
            FilterResults results = new FilterResults();
            if (filtered == null) {
                synchronized (lock) {
                    filtered = new ArrayList<String>(items);
                }
            }

            String prefix = null;
            if (cs != null) {
                prefix = cs.toString().toLowerCase();
            }

            if (prefix == null || prefix.length() == 0) {
                synchronized (lock) {
                    results.values = filtered;
                    results.count = filtered.size();
                }
            } else {
                ArrayList<String> newItems = new ArrayList<String>();
                for (final String item : filtered) {
                    if (item.toLowerCase().startsWith(prefix)) {
                        newItems.add(item);
                    }
                }
                results.values = newItems;
                results.count = newItems.size();
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence cs, FilterResults results) {
            if (results.values != null) {
                items = (ArrayList<String>) results.values;
            } else {
                items = null;
            }
            if (results.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }
    }

    /**
     * Has no methods; what the listener can do comes from the cast in ItemDeleteClickListener.
     */
    public interface SelectionListener {

    }
}
