/*
 * Confirm callback for the apprentice success dialog: confirming closes the MessageForApprentice
 * activity, reached through the result handler's owner.
 */
package app.car.request;

import app.ui.dialog.DialogHelper;

public class ApprenticeFinishCallback implements DialogHelper.ConfirmCallback
{
    public final ApprenticeResultHandler owner;
    
    public ApprenticeFinishCallback(ApprenticeResultHandler owner)
    {
        this.owner = owner;
    }
    
    @Override
    public void onConfirm()
    {
        this.owner.owner.finish();
    }
}
