/*
 * Stores the chosen sort position as a string in orderBy, so the third item gives "2", and then
 * runs the expert search again.
 */
package app.list;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

public class OrderByListener implements MaterialDialog.ListCallbackSingleChoice {
    public final OrderByDialogOpener owner;

    public OrderByListener(OrderByDialogOpener owner1) {
        owner = owner1;
    }

    @Override
    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
        owner.owner.orderBy = String.valueOf(which);
        owner.owner.searchExperts();
        // Returning true accepts the selection in the single-choice dialog.
        return true;
    }
}
