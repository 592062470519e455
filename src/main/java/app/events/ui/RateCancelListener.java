/*
 * Confirm callback for the success message of a rate request: confirming cancels the rating dialog
 * held by the given RateRequestCallback.
 */
package app.events.ui;

import app.ui.dialog.DialogHelper;

public class RateCancelListener implements DialogHelper.ConfirmCallback {
    public final RateRequestCallback handler;

    public RateCancelListener(RateRequestCallback handler) {
        this.handler = handler;
    }

    @Override
    public void onConfirm() {
        this.handler.dialog.cancel();
    }
}
