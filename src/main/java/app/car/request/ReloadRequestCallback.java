/*
 * Retry action for RequestResultHandler's error dialog: confirming calls acceptRepairFrom again
 * with the same activity and the same requestId text the handler was created with.
 */
package app.car.request;

import lorrirex.org.template.Activitys.Customer.AlertForGetRequest;

import app.ui.dialog.DialogHelper;

public class ReloadRequestCallback implements DialogHelper.ConfirmCallback
{
    public final RequestResultHandler owner;
    
    public ReloadRequestCallback(RequestResultHandler owner) {
        this.owner = owner;
    }
    
    @Override
    public void onConfirm() {
        AlertForGetRequest.acceptRepairFrom(this.owner.activity, this.owner.requestId);
    }
}
