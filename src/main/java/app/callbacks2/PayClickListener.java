/*
 * Pay button of the add-balance dialog: once the amount field validates, it asks the wallet to add
 * that amount, passing the dialog along just as RetryWalletPayAction does on a retry.
 */
package app.callbacks2;

import android.app.Dialog;
import android.view.View;

import lorrirex.org.template.Utils.CustomViews.cv_edittext;

public class PayClickListener implements View.OnClickListener {
    public final cv_edittext amountField;
    public final Dialog dialog;
    public final AddBalanceClickListener owner;

    public PayClickListener(AddBalanceClickListener owner, cv_edittext amountField, Dialog dialog) {
        this.owner = owner;
        this.amountField = amountField;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (!amountField.validate())
            return;
        owner.wallet.addBalance(amountField.getValue(), dialog);
    }
}
