/*
 * After a save is confirmed, closes the car dialog, clears carTitle, stores the new car count and
 * reloads the list.
 */
package app.car.request;

import app.ui.dialog.DialogHelper;

public class AfterSaveCallback implements DialogHelper.ConfirmCallback {

  public final SaveCarResponseHandler handler;

  public AfterSaveCallback(SaveCarResponseHandler handler) {
    this.handler = handler;
  }

  @Override
  public void onConfirm() {
    try {
      handler.activity.carDialog.cancel();
    } catch (Exception e) {
    }

    handler.activity.carTitle = "";
    // An empty id means a new car, so 4 items stores 5; an edit with 4 items stores 4.
    handler.activity.saveCarCount(handler.car.id.equals("") ? handler.activity.carsRequest.getItemCount() + 1 : handler.activity.carsRequest.getItemCount());
    handler.activity.carsRequest.refresh();
  }
}
