package app.launch;

import app.ui.dialog.DialogHelper;

/**
 * Sends the same request again, with the same time and details.
 */
public class RepairRetryCallback implements DialogHelper.ConfirmCallback {
    public final RepairRequestResponse handler;

    public RepairRetryCallback(RepairRequestResponse handler) {
        this.handler = handler;
    }

    @Override
    public void onConfirm() {
        handler.owner.sendRequest(handler.time);
    }
}
