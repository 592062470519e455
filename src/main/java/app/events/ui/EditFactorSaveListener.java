/*
 * Saves an edited invoice line from an edit dialog back into a FactorAdapter. It validates the
 * description and then the price, replaces the entry at the stored position and refreshes that
 * row. It then resets and closes the dialog and pushes the whole list to the adapter's listener so
 * totals can be recalculated.
 */
package app.events.ui;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import lorrirex.org.template.Utils.CustomViews.cv_edittext;
import lorrirex.org.template.datas.DataSaveFactor;

import app.factor.FactorTotalUpdater;

public class EditFactorSaveListener implements View.OnClickListener {

    final Dialog dialog;
    final FactorAdapter owner;
    final cv_edittext priceField;
    final cv_edittext descriptionField;
    final int position;

    public EditFactorSaveListener(FactorAdapter owner, cv_edittext priceField, cv_edittext descriptionField, int position, Dialog dialog) {
        this.owner = owner;
        this.priceField = priceField;
        this.descriptionField = descriptionField;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The new entry is built before validation but is stored only if both fields pass.
        DataSaveFactor factor = new DataSaveFactor();
        factor.price = priceField.getValue();
        factor.txt = descriptionField.getValue();

        // The description is checked first; only the first failing field's message is toasted, and
        // the dialog stays open for correction.
        if (!descriptionField.validate()) {
            Toast.makeText(owner.context, descriptionField.getMessageUnder(), Toast.LENGTH_SHORT).show();
        } else if (!priceField.validate()) {
            Toast.makeText(owner.context, priceField.getMessageUnder(), Toast.LENGTH_SHORT).show();
        } else {
            owner.factors.set(position, factor);
            owner.notifyItemChanged(position);

            // The description is saved to the field's history before the field is cleared.
            descriptionField.saveToHistory();
            descriptionField.setText("");
            priceField.setText("");

            descriptionField.focusInput();

            String message = "ویرایش با موفقیت انجام شد";
            Toast.makeText(owner.context, message, Toast.LENGTH_SHORT).show();

            dialog.cancel();
            // A non-null listener must be a FactorTotalUpdater, since it is cast to one.
            FactorAdapter.FactorListener listener = owner.listener;
            if (listener != null) {
                ((FactorTotalUpdater) listener).update(owner.factors);
            }
        }
    }
}
