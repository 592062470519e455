/*
 * Reports a picked car to the static AddCar.carSelectListener, stores it as the selected car in
 * TextFormatter, then closes the activity.
 */
package app.car.request;

import app.events.ui.CarListAdapter;
import common.util.TextFormatter;

import lorrirex.org.template.Activitys.Customer.AddCar;

public class AddCarDialogListener implements CarListAdapter.CarSelectCallback {
  public final AddCar activity;

  public AddCarDialogListener(AddCar activity) {
    this.activity = activity;
  }

	public void onAddCarResult(String carType, String carColor, String carPlate) {
    AddCar.CarPickListener listener = AddCar.carSelectListener;
    if (listener != null) {
      listener.onItemPicked(carType, carColor, carPlate);
      TextFormatter.setSelectedCar(carType, carColor, carPlate);
    }
    // This runs even when no listener is set, and in that case the pick is dropped.
    activity.finish();
  }
}
