/*
 * When AddCar reports a picked car, opens the repair-options dialog through
 * RepairRequestController for that car name and the contact's expert.
 */
package app.callbacks2;

import lorrirex.org.template.Activitys.Customer.AddCar;
import app.launch.RepairRequestController;

public class CarAddedCallback implements AddCar.CarPickListener {
    public final AddCarClick owner;

    public CarAddedCallback(AddCarClick owner) {
        this.owner = owner;
    }

    @Override
    public void onItemPicked(String name, String image, String id) {
        // image and id are not used. Concatenating with "" turns the expert id into a String.
        new RepairRequestController(owner.contact, name, owner.contact.expert.id + "").showRepairOptionsDialog();
    }
}
