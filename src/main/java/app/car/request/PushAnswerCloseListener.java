/*
 * Click listener that finishes the PushAsnswerRequestRepairFormWellalor activity when tapped,
 * sending no request.
 */
package app.car.request;

import android.view.View;

import lorrirex.org.template.Activitys.Customer.PushAsnswerRequestRepairFormWellalor;

public class PushAnswerCloseListener implements View.OnClickListener
{
    public final PushAsnswerRequestRepairFormWellalor owner;
    
    public PushAnswerCloseListener(PushAsnswerRequestRepairFormWellalor owner) {
        this.owner = owner;
    }
    
    @Override
    public void onClick(View v) {
        this.owner.finish();
    }
}
