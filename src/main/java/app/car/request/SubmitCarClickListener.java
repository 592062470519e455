/*
 * Validates the car form on submit and, if every check passes, builds an IntroduceCar and hands it
 * to activity.saveCar. Checks run in a fixed order and stop at the first failure: type, color,
 * karkardField, year, plate, then the production year against the current Persian year.
 * plateTypeRadio chooses between the four-part plate fields and the single free-text plate field.
 */
package app.car.request;

import android.view.View;
import android.widget.RadioButton;

import app.persiancalendar.util.PersianDate;

import lorrirex.org.template.Activitys.Customer.AddCar;
import lorrirex.org.template.datas.IntroduceCar;

public class SubmitCarClickListener implements View.OnClickListener {
  public final AddCar activity;
  public final RadioButton plateTypeRadio;

  public SubmitCarClickListener(AddCar activity, RadioButton plateTypeRadio) {
    this.activity = activity;
    this.plateTypeRadio = plateTypeRadio;
  }

  @Override
  public void onClick(View view) {
    // An empty selectedCarId marks the type view invalid; once a type exists, the view is set back
    // to valid.
    if (activity.selectedCarId.length() == 0) {
      activity.typeCarView.setValid(false);
      return;
    }

    activity.typeCarView.setValid(true);
    if (!activity.colorView.validate()) {
      return;
    }

    if (!activity.karkardField.validate()) {
      return;
    }

    if (!activity.yearField.validate()) {
      return;
    }

    if (plateTypeRadio.isChecked()) {
      if (activity.plateCity.getText().toString().length() != 2) {
        activity.showToast("پلاک را صحیح وارد کنید");
        return;
      }

      if (activity.plateLeft.getText().toString().length() != 2) {
        activity.showToast("پلاک را صحیح وارد کنید");
        return;
      }

      if (activity.plateRight.getText().toString().length() != 3) {
        activity.showToast("پلاک را صحیح وارد کنید");
        return;
      }

      if (!activity.isPlateLetter()) {
        activity.showToast("پلاک را صحیح وارد کنید");
        return;
      }
    } else if (activity.plateFree.getText().toString().trim().length() != 5 && activity.plateFree.getText().toString().trim().length() != 7) {
      activity.showToast("پلاک را صحیح وارد کنید");
      return;
    }

    IntroduceCar car = new IntroduceCar();
    // carTitle is empty for a new car and holds the edited car's id otherwise, which later picks
    // the add or edit message.
    car.id = activity.carTitle;
    car.typeCar = activity.selectedCarId;
    car.productionYear = activity.yearField.getValue();
    PersianDate persianDate = new PersianDate();
    // A year later than persianYear, for example persianYear + 1, is refused.
    if (Integer.valueOf(car.productionYear).intValue() > persianDate.persianYear) {
      activity.showToast("سال تولید را صحیح وارد کنید");
      return;
    }

    car.Value = activity.karkardField.getValue();
    car.typeColor = activity.colorView.getItemString();
    car.typeWeight = activity.engineWeightView.getItemString().trim();
    // An engine weight of "-1" from the view is sent as "0".
    if (car.typeWeight == null || car.typeWeight.equals("-1")) {
      car.typeWeight = "0";
    }

    String carPlate;
    if (plateTypeRadio.isChecked()) {
      // The parts are joined with "#" in the order left, center, right, city; for example 12, B,
      // 345 and 67 give "12#B#345#67".
      carPlate = activity.plateLeft.getText().toString() + "#" + activity.plateCenter.getText().toString() + "#" + activity.plateRight.getText().toString() + "#" + activity.plateCity.getText().toString();
    } else {
      carPlate = activity.plateFree.getText().toString().trim();
    }

    car.NO = carPlate;
    activity.saveCar(car);
  }
}
