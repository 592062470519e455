/*
 * Opens GetCars so the user can pick a car type, but only while carTitle is empty. A non-empty
 * carTitle is the id of a car being edited, and its type is locked.
 */
package app.car.request;

import android.content.Intent;

import lorrirex.org.template.Activitys.Customer.AddCar;
import lorrirex.org.template.Activitys.GetCars;
import lorrirex.org.template.Utils.CustomViews.cv_selection_array;

public class CarSelectionListener implements cv_selection_array.OutsideClickListener {
  public final AddCar activity;

  public CarSelectionListener(AddCar car) {
    this.activity = car;
  }

  @Override
  public void onOutsideClick() {
    if (activity.carTitle.length() > 0) {
      activity.showToast("نوع خودرو قابل ویرایش نیست");
      return;
    }

    Intent intent = new Intent(activity, GetCars.class);
    // The pick returns through the activity result under GetCars.requestCode.
    activity.startActivityForResult(intent, GetCars.requestCode);
  }
}
