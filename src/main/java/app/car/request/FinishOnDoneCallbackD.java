package app.car.request;

import app.ui.dialog.DialogHelper;

/**
 * Closes the activity once the user confirms the result "10" message.
 */
public class FinishOnDoneCallbackD implements DialogHelper.ConfirmCallback
{
    public final RequestResultHandler owner;
    
    public FinishOnDoneCallbackD(RequestResultHandler owner) {
        this.owner = owner;
    }
    
    @Override
    public void onConfirm() {
        this.owner.activity.finish();
    }
}
