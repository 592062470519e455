/*
 * After a successful offline payment is acknowledged, sets the adapter's payStatus to "2" and
 * rebinds every row to show the new state.
 */
package app.events.ui;

import app.ui.dialog.DialogHelper;

public class PaymentSuccessListener implements DialogHelper.ConfirmCallback {

    final PaymentResponseHandler owner;

    public PaymentSuccessListener(PaymentResponseHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onConfirm() {
        owner.adapter.payStatus = "2";
        owner.adapter.notifyDataSetChanged();
    }
}
