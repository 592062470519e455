/*
 * RecyclerView adapter that shows one checkbox per DataItem and tracks which items are checked in
 * a single delimited string. Check listeners edit that string as boxes change, binding restores
 * each box's state from it, and getSelectedIds turns it into a comma-separated id list.
 */
package app.ui.questions;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import lorrirex.org.template.Utils.CustomViews.cv_checkBox;
import lorrirex.org.template.datas.DataItem;

import com.yoozcar.app.R;

import java.util.ArrayList;

public class CheckAdapter extends RecyclerView.Adapter<CheckAdapter.CheckViewHolder> {

    // selected ids are kept as ",id#" entries after an "@0" marker
    public String selectedIds = "@0";
    public ArrayList<DataItem> items;

    public CheckAdapter(ArrayList<DataItem> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(final CheckViewHolder holder, int position) {
        DataItem item = items.get(position);
        holder.checkBox.setText(item.name);
        // The trailing # stops prefix matches: with "@0,12#", the id 1 looks for ",1#" and stays
        // unchecked.
        holder.checkBox.setChecked(selectedIds.contains("," + item.id + "#"));
        holder.checkBox.setOnCheckClickListener(new CheckChangeListener(this, item));
    }

    @Override
    public CheckViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_more_quis, parent, false);
        return new CheckViewHolder(view);
    }

    public void addSelectedId(String id) {
        // Checking the same id twice appends it twice; unchecking it later removes every copy.
        selectedIds += "," + id + "#";
    }

    public String getSelectedIds() {
        // Example: "@0,5#,12#" becomes "5#,12#" and then "5,12"; with nothing selected, "@0"
        // becomes an empty string.
        return selectedIds.replace("@0,", "").replace("@0", "").replace("#", "");
    }

    public class CheckViewHolder extends RecyclerView.ViewHolder {
        public cv_checkBox checkBox;

        public CheckViewHolder(View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.ch);
        }
    }

}
