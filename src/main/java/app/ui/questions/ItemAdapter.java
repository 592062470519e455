/*
 * RecyclerView adapter that lists DataItems by name, with each row wired to an ItemClickListener
 * that reports taps through the adapter's listener. queryCategory resolves which problem category
 * an action belongs to from the local database. The click then uses that result to choose between
 * showing an answer and opening a category.
 */
package app.ui.questions;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.persiancalendar.util.DatabaseHelper;

import lorrirex.org.template.datas.DataItem;

import com.yoozcar.app.R;

import java.util.ArrayList;

public class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.ItemViewHolder> {

    /**
     * If this is left null, rows still bind but taps do nothing; ItemClickListener expects an
     * ExpertSelectHandler here.
     */
    public ItemSelectListener listener;
    public Context context;
    public ArrayList<DataItem> items;

    public ItemAdapter(Context context, ArrayList<DataItem> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        DataItem item = items.get(position);
        holder.title.setText(item.name);

        // A fresh listener on each bind ties the click to this position's current item when the
        // view is recycled.
        holder.itemView.setOnClickListener(new ItemClickListener(this, item));
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_arrow_right, parent, false);
        return new ItemViewHolder(view);
    }

    // returns "0" when the action belongs to more than one category, or to none
    public String queryCategory(String id) {
        DatabaseHelper dbHelper;
        // Each call opens its own helper and closes its database on both return paths, so nothing
        // stays open between clicks.
        dbHelper = new DatabaseHelper(context);
        dbHelper.addParam("@id", id);
        String cats = "\n\nSELECT DISTINCT [main].[titleProblems].[cat]\n" +
                "FROM [main].[prob_actionTitle]\n" +
                "  INNER JOIN [main].[titleProblems] ON [main].[titleProblems].[id] =\n" +
                "    [main].[prob_actionTitle].[title_id]    \n" +
                "where [main].[prob_actionTitle].action_id == @id";
        Cursor cursor = dbHelper.query(cats);
        // Example: titles in categories 3 and 3 collapse to one distinct row and return "3";
        // titles in categories 3 and 7 give two rows and return "0".
        if (cursor.getCount() != 1) {
            cursor.close();
            dbHelper.database.close();
            return "0";
        } else {
            cursor.moveToFirst();
            String cat = cursor.getString(cursor.getColumnIndex("cat"));
            cursor.close();
            dbHelper.database.close();
            return cat;
        }
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView title;

        public ItemViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.txtName);
        }
    }

    public interface ItemSelectListener {
    }

}
