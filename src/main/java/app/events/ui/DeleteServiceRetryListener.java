/*
 * When the user confirms, this asks the adapter held by the owning callback to delete the service
 * whose id that callback stores.
 */
package app.events.ui;

import app.ui.dialog.DialogHelper;

public class DeleteServiceRetryListener implements DialogHelper.ConfirmCallback {

    public final DeleteServiceCallback owner;

    public DeleteServiceRetryListener(DeleteServiceCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onConfirm() {
        owner.owner.deleteService (owner.serviceId);
    }

}
