/*
 * Click listener that opens the QueueCars screen from the AlertForGetRequest activity with an
 * explicit intent carrying no extras. It does not finish the current activity.
 */
package app.car.request;

import android.content.Intent;
import android.view.View;

import lorrirex.org.template.Activitys.Customer.AlertForGetRequest;
import lorrirex.org.template.Activitys.QueueCars;

public class OpenQueueClickListener implements View.OnClickListener
{
    public final AlertForGetRequest owner;
    
    public OpenQueueClickListener(AlertForGetRequest owner) {
        this.owner = owner;
    }
    
    @Override
    public void onClick(View v) {
        Intent QueueIntent = new Intent(owner, QueueCars.class);
        owner.startActivity(QueueIntent);
    }
}
