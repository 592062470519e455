/*
 * Resends the wallet payment with the amount and dialog kept by PaymentResultListener when the
 * retry is confirmed.
 */
package app.callbacks2;

import app.ui.dialog.DialogHelper;

public class RetryWalletPayAction implements DialogHelper.ConfirmCallback {
    public final PaymentResultListener state;

    public RetryWalletPayAction(PaymentResultListener state) {
        this.state=state;
    }

    @Override
    public void onConfirm() {
        state.wallet.addBalance(state.value,state.dialog);
    }
}
