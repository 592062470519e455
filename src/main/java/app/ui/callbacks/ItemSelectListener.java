/*
 * Forwards a list-dialog selection to the target as its position, ignoring the dialog, the item
 * view and the item text.
 */
package app.ui.callbacks;

import android.view.View;

import app.callbacks2.DialogChoiceListener;

import com.afollestad.materialdialogs.MaterialDialog;

public final class ItemSelectListener implements MaterialDialog.ListCallback {
    public final SelectionTarget target;

    public ItemSelectListener(SelectionTarget target) {
        this.target = target;
    }

    /**
     * The target must also implement DialogChoiceListener, or the cast throws ClassCastException
     * on the first tap.
     */
    @Override
    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
        ((DialogChoiceListener) target).onAction(position);
    }
}
