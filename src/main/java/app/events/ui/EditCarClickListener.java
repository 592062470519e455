/*
 * Handles the edit button on a car row. It runs only when the adapter's deleteCallback is set, and
 * takes the AddCar activity from that AddCarActivityListener. The car's id goes into the
 * activity's carTitle field, and the activity then opens its car dialog for this car.
 */
package app.events.ui;

import android.view.View;

import lorrirex.org.template.Activitys.Customer.AddCar;
import lorrirex.org.template.datas.IntroduceCar;

import app.car.request.AddCarActivityListener;

public class EditCarClickListener implements View.OnClickListener{

    public final CarListAdapter outer;
    public final IntroduceCar car;

    public EditCarClickListener(CarListAdapter outer, IntroduceCar car) {
        this.outer = outer;
        this.car = car;
    }

    @Override
    public void onClick(View v) {
        if (outer.deleteCallback != null) {
            AddCarActivityListener listener = (AddCarActivityListener) outer.deleteCallback;
            AddCar activity = listener.activity;
            // carTitle is set to the car id before showCarDialog runs.
            activity.carTitle = car.id;
            activity.showCarDialog(car);
        }
    }
}
