package app.car.request;

import app.ui.dialog.DialogHelper;

/**
 * Closes the activity once the user confirms the result "8" message.
 */
public class FinishOnDoneCallbackG implements DialogHelper.ConfirmCallback
{
    public final RequestResultHandler owner;
    
    public FinishOnDoneCallbackG(RequestResultHandler owner) {
        this.owner = owner;
    }
    
    @Override
    public void onConfirm() {
        this.owner.activity.finish();
    }
}
