/*
 * Handles a click on a cv_selection_array by forwarding it to the array's outsideClickListener
 * when one is set, or otherwise by opening the selection dialog through showDialog. For any single
 * click, exactly one of these two paths runs.
 */
package app.ui.customviews.listeners;

import android.view.View;

import lorrirex.org.template.Utils.CustomViews.cv_selection_array;

public class SelectionArrayClickListener implements View.OnClickListener {

    public final cv_selection_array selectionArray;

    public SelectionArrayClickListener(cv_selection_array selectionArray) {
        this.selectionArray = selectionArray;
    }

    @Override
    public void onClick(View v) {
        // The early return means showDialog runs only when no outside listener is set.
        if (selectionArray.outsideClickListener != null) {
            selectionArray.outsideClickListener.onOutsideClick();
            return;
        }
        selectionArray.showDialog();
    }

}
