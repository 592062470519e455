/*
 * Receives the car picked on the AddCar screen, stores its id and type on the repair fragment,
 * shows its name, and schedules a new expert search.
 */
package app.list;

import android.os.Handler;

import lorrirex.org.template.Activitys.Customer.AddCar;

import app.util.LogHelper;

public class RequestCarSelectedCallback implements AddCar.CarPickListener {
    public final CarPickerOpener owner;

    public RequestCarSelectedCallback(CarPickerOpener owner1) {
        owner = owner1;
    }

    @Override
    public void onItemPicked(String carId, String carType, String name) {
        // Sending requires a non-empty carId; carType goes to getTypeCar.
        owner.owner.carId = carId;
        owner.owner.carType = carType;
        // Logs the stored car type under a fixed tag.
        LogHelper.logWithTag(LogHelper.builder("tcar2:"), owner.owner.carType, "typeCar_");
        owner.owner.typeCarSelector.setText(name);
        // The search is posted to run 100 ms later on this thread's looper.
        new Handler().postDelayed(new ReloadRunnable(this), 100);
    }
}
