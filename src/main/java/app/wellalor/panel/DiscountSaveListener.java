/*
 * Closes the discount dialog and submits the chosen percentage, read from the TextView tag,
 * through the fragment's updateProfile.
 */
package app.wellalor.panel;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import app.ui.dialog.DialogHelper;

public class DiscountSaveListener implements View.OnClickListener {

    public final DiscountDialogListener owner;
    public final Dialog dialog;
    public final TextView discountText;

    public DiscountSaveListener(DiscountDialogListener owner, Dialog dialog, TextView discountText) {
        this.owner = owner;
        this.dialog = dialog;
        this.discountText = discountText;
    }

    @Override
    public void onClick(View v) {
        dialog.cancel();
        // The presenter must be set before updateProfile shows its loading view.
        owner.fragment.presenter = new DialogHelper(owner.fragment.getActivity());
        // The literal "null" goes as the bio argument; only the discount comes from the dialog.
        owner.fragment.updateProfile("null", discountText.getTag() + "");
    }
}
