package app.car.request;

import app.ui.dialog.DialogHelper;

/**
 * Closes the activity once the user confirms the result "6" message.
 */
public class FinishOnDoneCallbackF implements DialogHelper.ConfirmCallback
{
    public final RequestResultHandler owner;
    
    public FinishOnDoneCallbackF(RequestResultHandler owner) {
        this.owner = owner;
    }
    
    @Override
    public void onConfirm() {
        this.owner.activity.finish();
    }
}
