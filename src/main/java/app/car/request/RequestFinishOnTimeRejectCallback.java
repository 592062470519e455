/*
 * Confirm callback for the code 6 time-rejected dialog; confirming finishes the AlertForGetRequest
 * activity held by RequestResultHandler.
 */
package app.car.request;

import app.ui.dialog.DialogHelper;

public class RequestFinishOnTimeRejectCallback implements DialogHelper.ConfirmCallback
{
    public final RequestResultHandler owner;
    
    public RequestFinishOnTimeRejectCallback(RequestResultHandler owner) {
        this.owner = owner;
    }
    
    @Override
    public void onConfirm() {
        this.owner.activity.finish();
    }
}
