package app.list;

import android.os.Handler;

import lorrirex.org.template.Activitys.Customer.AddCar;

import app.util.LogHelper;

/**
 * Applies the picked car as both request tag and search filter, then reloads.
 */
public class RequestCarSelectedCallback implements AddCar.CarPickListener {
    public final CarPickerOpener owner;

    public RequestCarSelectedCallback(CarPickerOpener owner1) {
        owner = owner1;
    }

    @Override
    public void onItemPicked(String tag, String id, String name) {
        // The tag becomes sourceTag, which sending requires to be non-empty. The id becomes
        // carType for getTypeCar.
        owner.owner.sourceTag = tag;
        owner.owner.carType = id;
        LogHelper.logWithTag(LogHelper.builder("tcar2:"), owner.owner.carType, "typeCar_");
        owner.owner.typeCarSelector.setText(name);
        // The search is deferred 100 ms through ReloadRunnable.
        new Handler().postDelayed(new ReloadRunnable(this), 100);
    }
}
