/*
 * Opens AddCar from a ShowDetailsContact screen with the extra "select" set to "true". It then
 * installs a CarAddedCallback as AddCar's static carSelectListener, so the car the user picks
 * comes back through that callback.
 */
package app.callbacks2;

import android.content.Intent;
import android.view.View;

import lorrirex.org.template.Activitys.Customer.AddCar;
import lorrirex.org.template.Activitys.ShowDetailsContact;

public class AddCarClick implements View.OnClickListener {
    public final ShowDetailsContact contact;

    public AddCarClick(ShowDetailsContact contact) {
        this.contact = contact;
    }

    @Override
    public void onClick(View v) {
        Intent myIntent = new Intent(contact, AddCar.class);
        myIntent.putExtra("select", "true");
        contact.startActivity(myIntent);
        // The field is static, so this replaces any listener set before. startActivity only queues
        // the launch, so the listener is in place before AddCar can report a pick.
        AddCar.carSelectListener = new CarAddedCallback(this);
    }
}
