/*
 * Click handler that cancels the activity's car dialog; carDialog must be non-null when clicked.
 */
package app.car.request;

import android.view.View;

import lorrirex.org.template.Activitys.Customer.AddCar;

public class CancelClickListener implements View.OnClickListener {
  public final AddCar activity;

  public CancelClickListener(AddCar car) {
    this.activity = car;
  }

  @Override
  public void onClick(View view) {
    activity.carDialog.cancel();
  }
}
