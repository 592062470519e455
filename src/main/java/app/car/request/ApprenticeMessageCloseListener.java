/*
 * Click listener that closes the MessageForApprentice activity when its view is tapped, sending no
 * request.
 */
package app.car.request;

import android.view.View;

import lorrirex.org.template.Activitys.Customer.MessageForApprentice;

public class ApprenticeMessageCloseListener implements View.OnClickListener
{
    public final MessageForApprentice owner;
    
    public ApprenticeMessageCloseListener(MessageForApprentice owner) {
        this.owner = owner;
    }
    
    @Override
    public void onClick(View v) {
        this.owner.finish();
    }
}
