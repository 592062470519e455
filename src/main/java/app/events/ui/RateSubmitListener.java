/*
 * Retry callback: confirming sends the same comment payload, dialog and listener from the given
 * RateRequestCallback back through submitRate, which opens a new request.
 */
package app.events.ui;

import app.ui.dialog.DialogHelper;

public class RateSubmitListener implements DialogHelper.ConfirmCallback {
    public final RateRequestCallback handler;

    @Override
    public void onConfirm() {
        this.handler.adapter.submitRate(this.handler.dialog, this.handler.comment, this.handler.submitListener);
    }

    public RateSubmitListener(RateRequestCallback handler) {
        this.handler = handler;
    }
}
