/*
 * Click listener that cancels the request shown in PushChangeTimeRequest at once as a user cancel.
 * It fills the CancelRequester's info with the request's idg_r and a fixed reason, sends the
 * cancel, then attaches a callback that finishes the activity.
 */
package app.car.request;

import android.view.View;

import lorrirex.org.template.Activitys.Customer.PushChangeTimeRequest;

import app.launch.CancelRequester;

public class PushChangeCancelListener implements View.OnClickListener
{
    public final PushChangeTimeRequest owner;
    
    public PushChangeCancelListener(PushChangeTimeRequest owner) {
        this.owner = owner;
    }
    
    @Override
    public void onClick(View v) {
        CancelRequester cancelRequester = new CancelRequester(this.owner);
        cancelRequester.isUser = true;
        cancelRequester.setCancelInfo(this.owner.eventData.idg_r, "");
        CancelRequester.CancelInfo dialogHolder = cancelRequester.cancelInfo;
        // The reason is the text "2", built by appending the int 2 and an empty string.
        dialogHolder.reason = new StringBuilder().append(2).append("").toString();
        // Unlike PushAnswerCancelListener, this calls sendCancel instead of showCancelDialog.
        cancelRequester.sendCancel();
        cancelRequester.callback = new PushChangeFinishCallback(this);
    }
}
