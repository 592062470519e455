/*
 * Handles the two-choice delete prompt. The first action puts a new DialogHelper on the activity
 * and then asks it to delete the car; the second action does nothing.
 */
package app.car.request;

import app.ui.callbacks.ActionCallback;
import app.ui.dialog.DialogHelper;

import lorrirex.org.template.datas.IntroduceCar;

public class DeleteCarConfirmCallback implements ActionCallback {
  public final AddCarActivityListener owner;
  public final IntroduceCar car;

  public DeleteCarConfirmCallback(AddCarActivityListener owner, IntroduceCar car) {
    this.owner = owner;
    this.car = car;
  }

  @Override
  public void onFirstAction() {
    owner.activity.dialogHelper = new DialogHelper(owner.activity);
    owner.activity.deleteCar(car);
  }

  @Override
  public void onSecondAction() {
  }
}
