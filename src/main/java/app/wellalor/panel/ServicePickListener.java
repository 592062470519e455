/*
 * Receives the car chosen in AddCar and opens ServiceOil for it, passing the car ids and a service
 * category taken from the tapped list position.
 */
package app.wellalor.panel;

import android.content.Intent;

import lorrirex.org.template.Activitys.Customer.AddCar;
import lorrirex.org.template.Activitys.Services.Oil.ServiceOil;

public class ServicePickListener implements AddCar.CarPickListener {
    public final AddCarListener owner;
    public final int position;

    public ServicePickListener(AddCarListener addCarListener, int position) {
        owner = addCarListener;
        this.position = position;
    }

    @Override
    public void onItemPicked(String idCar, String idTypeCar, String idModel) {
        Intent i = new Intent(owner.host.getActivity(), ServiceOil.class);
        i.putExtra("idCar", idCar);
        i.putExtra("idTypeCar", idTypeCar);
        // The model id is sent under the "name" key.
        i.putExtra("name", idModel);
        // The category is one-based: position 0 becomes "1" and position 2 becomes "3".
        i.putExtra("cat", "" + (position + 1));
        owner.host.startActivity(i);
    }
}
