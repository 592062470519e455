/*
 * Click listener that closes the Cancel_WorkMan activity when the attached view is tapped, sending
 * nothing.
 */
package app.car.request;

import android.view.View;

import lorrirex.org.template.Activitys.Customer.Cancel_WorkMan;

public class CancelWorkManCloseListener implements View.OnClickListener
{
    public final Cancel_WorkMan owner;
    
    public CancelWorkManCloseListener(Cancel_WorkMan owner) {
        this.owner = owner;
    }
    
    @Override
    public void onClick(View v) {
        this.owner.finish();
    }
}
