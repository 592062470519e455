/*
 * Confirm callback for the code 10 success dialog; confirming finishes the AlertForGetRequest
 * activity held by RequestResultHandler.
 */
package app.car.request;

import app.ui.dialog.DialogHelper;

public class RequestFinishOnSentCallback implements DialogHelper.ConfirmCallback
{
    public final RequestResultHandler owner;
    
    public RequestFinishOnSentCallback(RequestResultHandler owner) {
        this.owner = owner;
    }
    
    @Override
    public void onConfirm() {
        this.owner.activity.finish();
    }
}
