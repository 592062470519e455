/*
 * Confirm callback for the code 3 user-cancel dialog; confirming finishes the AlertForGetRequest
 * activity held by RequestResultHandler.
 */
package app.car.request;

import app.ui.dialog.DialogHelper;

public class RequestFinishOnUserCancelCallback implements DialogHelper.ConfirmCallback
{
    public final RequestResultHandler owner;
    
    public RequestFinishOnUserCancelCallback(RequestResultHandler owner) {
        this.owner = owner;
    }
    
    @Override
    public void onConfirm() {
        this.owner.activity.finish();
    }
}
