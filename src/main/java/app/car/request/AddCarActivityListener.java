package app.car.request;

import app.events.ui.CarListAdapter;

import lorrirex.org.template.Activitys.Customer.AddCar;

/**
 * Only holds the activity, which DeleteCarConfirmCallback reads through owner.activity.
 */
public class AddCarActivityListener implements CarListAdapter.CarEditCallback {
  public final AddCar activity;

  public AddCarActivityListener(AddCar activity) {
    this.activity = activity;
  }
}
