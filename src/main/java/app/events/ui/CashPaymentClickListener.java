/*
 * Asks the user to confirm a cash payment on a FactorAdapter's invoice; confirming continues in
 * CashPaymentConfirmCallback.
 */
package app.events.ui;

import android.view.View;

import common.util.TextFormatter;

public class CashPaymentClickListener implements View.OnClickListener {

    final FactorAdapter owner;

    public CashPaymentClickListener(FactorAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // This prompt text is shown as the confirmation dialog's title.
        String title = "آیا از پرداخت نقدی اطمینان دارید؟";
        TextFormatter.confirm(owner.context, title, new CashPaymentConfirmCallback(this));
    }
}
