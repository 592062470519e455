/*
 * Receives the cancel event of a cv_selection_array dialog. onCancel has an empty body and touches
 * neither the dialog nor the stored selection array.
 */
package app.ui.customviews.listeners;

import android.content.DialogInterface;

import lorrirex.org.template.Utils.CustomViews.cv_selection_array;

public class SelectionArrayCancelListener implements DialogInterface.OnCancelListener {

    public final cv_selection_array selectionArray;

    public SelectionArrayCancelListener(cv_selection_array selectionArray) {
        this.selectionArray = selectionArray;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Cancelling leaves the selection unchanged.
    }

}
