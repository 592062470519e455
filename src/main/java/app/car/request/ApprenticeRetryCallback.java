/*
 * Retry action for the apprentice error dialog: confirming resends the acceptance by passing the
 * activity held by the result handler to acceptApprenticeFrom.
 */
package app.car.request;

import lorrirex.org.template.Activitys.Customer.MessageForApprentice;

import app.ui.dialog.DialogHelper;

public class ApprenticeRetryCallback implements DialogHelper.ConfirmCallback
{
    public final ApprenticeResultHandler owner;
    
    public ApprenticeRetryCallback(ApprenticeResultHandler owner) {
        this.owner = owner;
    }
    
    @Override
    public void onConfirm() {
        MessageForApprentice.acceptApprenticeFrom(this.owner.owner);
    }
}
