/*
 * Handles taps on CategoryActivity rows. A row with sub-items makes it the new parent and reloads
 * the list; a row without sub-items closes the activity with that row as the result.
 */
package core.app.template.utils.box.category;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import lorrirex.org.template.Utils.box.CategoryActivty.CategoryActivity;

/**
 * A row with sub-items opens them; a row without returns its id, title and path ("a-b-c", root
 * first) as the result.
 */
public class CategoryItemClickListener implements AdapterView.OnItemClickListener {
    public final CategoryActivity activity;

    public CategoryItemClickListener(CategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes activity.items, so the rows shown must come from that same list.
        CategoryItem item = activity.items.get(position);
        if (item.count > 0) {
            // parentId is changed before refreshAdapter runs, so the reload sees the new parent.
            activity.parentId = item.id + "";
            activity.titleView.setText("زیر مجموعه " + item.title);
            activity.refreshAdapter();
        } else {
            Intent intent = new Intent();
            // The id is sent as a string, so id 42 arrives as "42".
            intent.putExtra("id", item.id + "");
            intent.putExtra("title", item.title);
            intent.putExtra("path", CategoryActivity.buildPath(activity, item.id));
            // setResult has to come before finish so the calling activity receives the result.
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }
}
