/*
 * Click listener that starts the apprentice acceptance request by passing the activity it was
 * built with to the static acceptApprenticeFrom.
 */
package app.car.request;

import android.view.View;

import lorrirex.org.template.Activitys.Customer.MessageForApprentice;

public class ApprenticeMessageClickListener implements View.OnClickListener
{
    public final MessageForApprentice owner;
    
    public ApprenticeMessageClickListener(MessageForApprentice owner) {
        this.owner = owner;
    }
    
    @Override
    public void onClick(View v) {
        MessageForApprentice.acceptApprenticeFrom(this.owner);
    }
}
