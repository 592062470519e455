/*
 * Starts a fresh car entry: clears carTitle so the form is not treated as an edit, then opens the
 * car dialog with no car.
 */
package app.car.request;

import android.content.Intent;
import android.view.View;

import lorrirex.org.template.Activitys.Customer.AddCar;

public class ClearCarClickListener implements View.OnClickListener {
  public final AddCar activity;

  public ClearCarClickListener(AddCar car) {
    this.activity = car;
  }

  @Override
  public void onClick(View view) {
    activity.carTitle = "";
    activity.showCarDialog(null);
  }
}
