/*
 * Confirm callback for the success message: it cancels the factor dialog, then finishes the
 * FactorDialog's activity.
 */
package app.callbacks2;

import app.ui.dialog.DialogHelper;

public class CancelFinishCallback implements DialogHelper.ConfirmCallback {
    public final FactorResponseHandler holder;

    public CancelFinishCallback(FactorResponseHandler holder) {
        this.holder = holder;
    }

    @Override
    public void onConfirm() {
        holder.host.dialog.cancel();
        holder.host.activity.finish();
    }
}
