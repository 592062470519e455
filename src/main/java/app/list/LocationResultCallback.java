/*
 * Implements GetLocation's callback type and keeps a reference to the picker that registered it.
 */
package app.list;

import lorrirex.org.template.Activitys.GetLocation;

public class LocationResultCallback implements GetLocation.LocationCallback {
    public final LocationPickerOpener picker;

    public LocationResultCallback(LocationPickerOpener picker1) {
        picker = picker1;
    }
}
