/*
 * Opens the GetLocation screen for the current city when the location field is tapped, and
 * registers a LocationResultCallback that holds this opener.
 */
package app.list;

import android.content.Intent;

import lorrirex.org.template.Activitys.GetLocation;
import lorrirex.org.template.App;
import lorrirex.org.template.Utils.CustomViews.cv_selection_array;

public class LocationPickerOpener implements cv_selection_array.OutsideClickListener {
    public final RequestRepairFragment owner;

    public LocationPickerOpener(RequestRepairFragment owner1) {
        owner = owner1;
    }

    @Override
    public void onOutsideClick() {
        Intent intent = new Intent(owner.getFragmentContext(), GetLocation.class);
        // Passes App.cityId as the "id" extra.
        intent.putExtra("id", App.cityId);
        owner.startScreen(intent);
        // GetLocation.listener is static, so only the callback registered last is held.
        GetLocation.listener = new LocationResultCallback(this);
    }
}
