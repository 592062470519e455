/*
 * Handles a tap on a car row while the list is selectable. If the adapter has a selectCallback, it
 * passes the car's id, its typeCar and its display title to that callback as an
 * AddCarDialogListener. Otherwise it shows the adapter's not-selectable snackbar.
 */
package app.events.ui;

import android.view.View;

import lorrirex.org.template.datas.IntroduceCar;

import app.callbacks2.CarTitleHelper;
import app.car.request.AddCarDialogListener;

public class CarSelectListener implements View.OnClickListener{

    public final CarListAdapter outer;
    public final IntroduceCar car;
    public final CarTitleHelper titleHelper;

    public CarSelectListener(CarListAdapter outer, IntroduceCar car, CarTitleHelper titleHelper) {
        this.outer = outer;
        this.car = car;
        this.titleHelper = titleHelper;
    }

    @Override
    public void onClick(View v) {
        // The callback is read when the tap happens, not when the row is bound; any other
        // implementation type would throw ClassCastException on the cast.
        if (outer.selectCallback != null) {
            ((AddCarDialogListener) outer.selectCallback).onAddCarResult(
                    car.id,
                    car.typeCar,
                    titleHelper.getCarTitle(outer.context, car.typeCar)
            );
        } else {
            outer.showSnackbar("خودرو در این قسمت قابل انتخاب نیست");
        }
    }
}
