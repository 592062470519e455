/*
 * Retry confirm that resubmits the same DataFactor, held by the response handler, through the
 * factor dialog's submitFactor.
 */
package app.callbacks2;

import app.ui.dialog.DialogHelper;

public class FactorSubmitCallback implements DialogHelper.ConfirmCallback {
    public final FactorResponseHandler holder;

    public FactorSubmitCallback(FactorResponseHandler holder) {
        this.holder = holder;
    }

    @Override
    public void onConfirm() {
        holder.host.submitFactor(holder.factor);
    }
}
