package app.list;

import android.content.Context;
import android.location.LocationManager;

import lorrirex.org.template.App;
import lorrirex.org.template.Utils.CustomViews.cv_selection_array;

/**
 * Sets the search radius from the picked range and reruns the search.
 */
public class LocationRangeListener implements cv_selection_array.ItemSelectedListener {
    public final RequestRepairFragment owner;

    public LocationRangeListener(RequestRepairFragment owner1) {
        owner = owner1;
    }

    @Override
    public void onItemSelected(int which,String text) {
        // The tracker is made anew before App.gpsTracker is read below.
        App.initGpsTracker();
        // With GPS off, the radius is cleared to no limit and the search still runs.
        if (!((LocationManager) owner.getActivityContext().getSystemService(Context.LOCATION_SERVICE)).isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            App.showFontToast(owner.getFragmentContext(), "لطفا موقعیت مکانی خود را روشن کنید");
            owner.radius = "";
            owner.radiusSelector.setText("بدون محدودیت");
            owner.searchExperts();
            return;
        }
        // A longitude of 0 is treated as no known location, and the radius falls back to no
        // limit.
        if (App.gpsTracker.getLongitude() == 0) {
            App.showFontToast(owner.getFragmentContext(), "مکان شما یافت نشد");
            owner.radius = "";
            owner.radiusSelector.setText("بدون محدودیت");
            owner.searchExperts();
            return;
        }
        // radius in meters, "" means no limit
        owner.radius = (new String[]{"", "100", "500", "1000", "2000", "3000", "5000"})[which];
        owner.searchExperts();
    }
}
