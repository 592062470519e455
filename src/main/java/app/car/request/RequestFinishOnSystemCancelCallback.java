/*
 * Confirm callback for the code 8 system-cancel dialog; confirming finishes the AlertForGetRequest
 * activity held by RequestResultHandler.
 */
package app.car.request;

import app.ui.dialog.DialogHelper;

public class RequestFinishOnSystemCancelCallback implements DialogHelper.ConfirmCallback
{
    public final RequestResultHandler owner;
    
    public RequestFinishOnSystemCancelCallback(RequestResultHandler owner) {
        this.owner = owner;
    }
    
    @Override
    public void onConfirm() {
        this.owner.activity.finish();
    }
}
