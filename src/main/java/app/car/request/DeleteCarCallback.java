/*
 * After a delete is confirmed, clears the selected car, stores the reduced car count and reloads
 * the list.
 */
package app.car.request;

import app.ui.dialog.DialogHelper;
import common.util.TextFormatter;

import lorrirex.org.template.Activitys.Customer.AddCar;

public class DeleteCarCallback implements DialogHelper.ConfirmCallback {
  public final CarDeleteResponseHandler handler;

  @Override
  public void onConfirm() {
    TextFormatter.setSelectedCar("", "", "");
    // The count is read before refresh(): 5 items stores 4.
    handler.activity.saveCarCount(handler.activity.carsRequest.getItemCount() - 1);
    handler.activity.carsRequest.refresh();
  }

  public DeleteCarCallback(CarDeleteResponseHandler handler) {
    this.handler = handler;
  }
}
