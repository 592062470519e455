/*
 * Opens the GetCategory screen when the category field is tapped, and registers a
 * CategoryResultCallback so the chosen category reaches the owning RequestRepairFragment.
 */
package app.list;

import android.content.Intent;

import lorrirex.org.template.Activitys.GetCategory;
import lorrirex.org.template.Utils.CustomViews.cv_selection_array;

public class CategoryPickerOpener implements cv_selection_array.OutsideClickListener {
    public final RequestRepairFragment owner;

    public CategoryPickerOpener(RequestRepairFragment owner1) {
        owner = owner1;
    }

    @Override
    public void onOutsideClick() {
        Intent intent = new Intent(owner.getFragmentContext(), GetCategory.class);
        owner.startScreen(intent);
        // GetCategory.listener is static and holds one callback, so the most recent opener
        // replaces any earlier one.
        GetCategory.listener = new CategoryResultCallback(this);
    }
}
