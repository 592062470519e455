/*
 * Retries a failed offline payment by calling payOffline again with the stored factor id, without
 * replacing paymentManager as the first attempt did.
 */
package app.events.ui;

import app.ui.dialog.DialogHelper;

public class PaymentRetryListener implements DialogHelper.ConfirmCallback {

    final PaymentResponseHandler owner;

    public PaymentRetryListener(PaymentResponseHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onConfirm() {
        owner.adapter.payOffline(owner.factorId);
    }
}
