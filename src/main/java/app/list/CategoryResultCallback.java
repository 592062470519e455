/*
 * Receives the category chosen on the GetCategory screen, stores its id and title on the repair
 * fragment, and then schedules a fresh expert search.
 */
package app.list;

import android.os.Handler;
import android.util.Log;

import lorrirex.org.template.Activitys.GetCategory;
import lorrirex.org.template.App;

import app.util.LogHelper;

public class CategoryResultCallback implements GetCategory.OnCategorySelectedListener {
    public final CategoryPickerOpener owner;

    public CategoryResultCallback(CategoryPickerOpener owner1) {
        owner = owner1;
    }

    @Override
    public void onCategorySelected(String category, String title, int color) {
        // The category id is stored as expertId, which SearchPanelListener returns from both
        // getTypeId and getExpertId.
        owner.owner.expertId = LogHelper.orDefault(category, "");
        if (App.debugMode)
            Log.i("Info", "idCategory="+ category);
        owner.owner.categorySelector.setText(title);
        // new Handler() binds to the calling thread's looper, so the search runs there after 100
        // ms instead of right away.
        new Handler().postDelayed(new DelayedReloadRunnable(this), 100);
    }
}
