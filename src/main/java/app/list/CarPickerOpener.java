/*
 * Opens the AddCar screen in selection mode when the car field is tapped, and registers a callback
 * that writes the picked car back into the owning RequestRepairFragment.
 */
package app.list;

import android.content.Intent;

import lorrirex.org.template.Activitys.Customer.AddCar;
import lorrirex.org.template.Utils.CustomViews.cv_selection_array;

public class CarPickerOpener implements cv_selection_array.OutsideClickListener {
    public final RequestRepairFragment owner;

    public CarPickerOpener(RequestRepairFragment owner1) {
        owner = owner1;
    }

    @Override
    public void onOutsideClick() {
        Intent intent = new Intent(owner.getFragmentContext(), AddCar.class);
        intent.putExtra("select", "true");
        owner.startScreen(intent);
        // AddCar.carSelectListener is a static field, so it holds a single callback and each new
        // opener replaces the previous one.
        AddCar.carSelectListener = new RequestCarSelectedCallback(this);
    }
}
