/*
 * Applies a pick from the dialog list to a cv_selection_array. It stores the position as
 * selectedIndex, shows the matching itemList entry in textView, and reports the pick to
 * itemSelectedListener when one is set.
 */
package app.ui.customviews.listeners;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

import lorrirex.org.template.Utils.CustomViews.cv_selection_array;

public class SelectionArrayItemListener implements MaterialDialog.ListCallback {

    public final cv_selection_array selectionArray;

    public SelectionArrayItemListener(cv_selection_array selectionArray) {
        this.selectionArray = selectionArray;
    }

    @Override
    public void onSelection(MaterialDialog materialDialog, View view, int position,
                  CharSequence text) {

        selectionArray.selectedIndex = position;
        selectionArray.textView.setText(selectionArray.itemList.
                get(selectionArray.selectedIndex));
        // When defaultText is non-empty, the listener receives position minus one, so position 3
        // is reported as 2 and position 0 as -1. selectedIndex and the shown text still use the
        // unshifted position.
        if (!selectionArray.defaultText.equals("")) {
            if (selectionArray.itemSelectedListener != null)
                selectionArray.itemSelectedListener.onItemSelected(position - 1, text.toString());
        } else {
            if (selectionArray.itemSelectedListener != null)
                selectionArray.itemSelectedListener.onItemSelected(position, text.toString());
        }

    }

}
