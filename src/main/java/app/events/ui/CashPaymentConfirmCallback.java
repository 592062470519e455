/*
 * Runs the cash payment once the user confirms it; declining does nothing.
 */
package app.events.ui;

import app.ui.callbacks.ActionCallback;
import app.ui.dialog.DialogHelper;

public class CashPaymentConfirmCallback implements ActionCallback {

    final CashPaymentClickListener owner;

    public CashPaymentConfirmCallback(CashPaymentClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onFirstAction() {
        // A fresh DialogHelper is stored before payOffline runs because the payment response
        // handlers show their results through adapter.paymentManager.
        owner.owner.paymentManager = new DialogHelper(owner.owner.context);
        owner.owner.payOffline(owner.owner.title);
    }

    @Override
    public void onSecondAction() {

    }
}
