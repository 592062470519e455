/*
 * Click listener that lets the user cancel the request shown in
 * PushAsnswerRequestRepairFormWellalor. It builds a CancelRequester flagged as a user cancel and
 * gives it the request's idg_r with an empty second value. It then shows the cancel dialog and
 * attaches a callback that finishes the activity.
 */
package app.car.request;

import android.view.View;

import lorrirex.org.template.Activitys.Customer.PushAsnswerRequestRepairFormWellalor;

import app.launch.CancelRequester;

public class PushAnswerCancelListener implements View.OnClickListener
{
    public final PushAsnswerRequestRepairFormWellalor owner;
    
    public PushAnswerCancelListener(PushAsnswerRequestRepairFormWellalor owner) {
        this.owner = owner;
    }
    
    @Override
    public void onClick(View v) {
        CancelRequester cancelRequester = new CancelRequester(this.owner);
        cancelRequester.isUser = true;
        cancelRequester.setCancelInfo(this.owner.eventData.idg_r, "");
        cancelRequester.showCancelDialog();
        cancelRequester.callback = new PushAnswerFinishCallback(this);
    }
}
