/*
 * Handles a location picked in the GetLocation list. If a static listener is registered, it
 * updates the owner's location name and label and reruns the expert search. In every case it then
 * returns the choice as the activity result and closes the screen.
 */
package app.callbacks2;

import android.app.Activity;
import android.content.Intent;

import app.events.ui.ItemListAdapter;
import app.util.LogHelper;
import app.list.LocationResultCallback;
import lorrirex.org.template.Activitys.GetLocation;

public class LocationResultListener implements ItemListAdapter.ItemSelectListener {
    public final GetLocation host;

    public LocationResultListener(GetLocation host) {
        this.host = host;
    }

    @Override
    public void onItemSelected(String value, String text, int index) {
        GetLocation.LocationCallback listener = GetLocation.listener;
        if (listener != null) {
            // The registered listener must be a LocationResultCallback; any other implementation
            // throws ClassCastException here.
            LocationResultCallback callback = (LocationResultCallback) listener;
            callback.picker.owner.localName = LogHelper.concat(value, "");
            callback.picker.owner.locationSelector.setText(text);
            callback.picker.owner.searchExperts();
        }
        // The caller gets the title and id extras even when no listener is set.
        Intent intent = new Intent();
        intent.putExtra("title", text);
        intent.putExtra("id", value);
        host.setResult(Activity.RESULT_OK, intent);
        host.finish();
    }
}
