/*
 * Clears the selected car stored in TextFormatter when an action reports success; a failure
 * changes nothing, and the AddCar argument is not kept.
 */
package app.car.request;

import app.list.ItemListFragment;
import common.util.TextFormatter;

import lorrirex.org.template.Activitys.Customer.AddCar;

public class CarActionCallback implements ItemListFragment.ListCallback {
  public CarActionCallback(AddCar addCar) {
  }

  public void onActionResult(boolean success) {
    if (success) {
      TextFormatter.setSelectedCar("", "", "");
    }
  }
}
