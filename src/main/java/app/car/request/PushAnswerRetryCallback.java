/*
 * Retry action for the call-info error dialog: confirming repeats the request by calling
 * requestCallFrom with the activity held by PushAnswerResultHandler.
 */
package app.car.request;

import lorrirex.org.template.Activitys.Customer.PushAsnswerRequestRepairFormWellalor;

import app.ui.dialog.DialogHelper;

public class PushAnswerRetryCallback implements DialogHelper.ConfirmCallback
{
    public final PushAnswerResultHandler owner;
    
    public PushAnswerRetryCallback(PushAnswerResultHandler owner) {
        this.owner = owner;
    }
    
    @Override
    public void onConfirm() {
        PushAsnswerRequestRepairFormWellalor.requestCallFrom(this.owner.owner);
    }
}
