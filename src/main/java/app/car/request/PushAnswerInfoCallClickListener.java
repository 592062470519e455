/*
 * Click listener holding one owner activity; each tap passes that owner to the static
 * requestCallFrom, and the clicked view itself is ignored.
 */
package app.car.request;

import android.view.View;

import lorrirex.org.template.Activitys.Customer.PushAsnswerRequestRepairFormWellalor;

/**
 * Starts requestCallFrom, the same call the retry dialog makes.
 */
public class PushAnswerInfoCallClickListener implements View.OnClickListener
{
    /**
     * Set once in the constructor and the only state a click uses.
     */
    public final PushAsnswerRequestRepairFormWellalor owner;
    
    public PushAnswerInfoCallClickListener(PushAsnswerRequestRepairFormWellalor owner) {
        this.owner = owner;
    }
    
    @Override
    public void onClick(View v) {
        PushAsnswerRequestRepairFormWellalor.requestCallFrom(this.owner);
    }
}
