/*
 * Builds each row view from the item at its position, reusing recycled views when the list offers
 * them. Each row shows its title and its count in Persian digits.
 */
package core.app.template.utils.box.category;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import lorrirex.org.template.Utils.box.CategoryActivty.CategoryActivity;

import common.util.TextFormatter;

import com.yoozcar.app.R;

import java.util.ArrayList;

/**
 * Rows of CategoryActivity: the title, and the number of sub-items of a row that has some.
 */
public class CategoryAdapter extends BaseAdapter {
    public final CategoryActivity activity;
    public final ArrayList<CategoryItem> items;

    public CategoryAdapter(CategoryActivity activity, ArrayList<CategoryItem> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The item's own id is the row id, so the id a click reports matches CategoryItem.id.
        return items.get(position).id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view still holds the previous row's text and visibility, so every field below
        // must be set again on each call.
        View view = convertView != null ? convertView
                : LayoutInflater.from(activity).inflate(R.layout.item_category_box, parent, false);
        CategoryItem item = items.get(position);
        ((TextView) view.findViewById(R.id.txtTitle)).setText(item.title);
        TextView countView = view.findViewById(R.id.txtCount);
        // The count becomes text through concatenation and then Persian digits, so 12 shows as
        // "۱۲".
        countView.setText(TextFormatter.localizeDigits(item.count + ""));
        // Visibility is set in both cases, so a recycled row whose count was hidden shows again
        // when the new count is above zero.
        countView.setVisibility(item.count > 0 ? View.VISIBLE : View.GONE);
        return view;
    }
}
