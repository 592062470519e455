/*
 * Resolves a latitude and longitude once, in the constructor, and exposes them through public
 * fields and two getters. The network provider is queried before GPS, so when both have a last
 * known fix the GPS one overwrites the fields. The preferences file "_GPSTracker_" carries the
 * last position with a nonzero longitude from one construction to the next. The getters prefer
 * location whenever it is set.
 */
package app.location;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;

import androidx.core.content.ContextCompat;

import lorrirex.org.template.App;

/**
 * Reads a position once at construction, first from the network provider and then from GPS, and
 * caches it in shared preferences. Updates are requested until the first one arrives, which
 * onLocationChanged does not read.
 */
public final class GpsTracker implements LocationListener {
    public final Context context;
    public static byte[] intervals = {App.buildFlavor, 1, 1, 5, 7, 11, 13, 19};
    public boolean gpsEnabled = false;
    public boolean networkEnabled = false;
    public LocationManager locationManager;
    /**
     * Holds the last known fix of the provider queried last, or null. After the GPS branch it can
     * be null while the fields still hold the network values.
     */
    public Location location;
    public double longitude;
    public double latitude;


    public GpsTracker(Context context) {
        this.context = context;

        // Any exception here, such as a SecurityException from the location calls, is printed and
        // swallowed. The preference step below still runs.
        try {
            locationManager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);

            gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            Log.v("isGPSEnabled", "=" + gpsEnabled);

            networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            Log.v("isNetworkEnabled", "=" + networkEnabled);

            // With both providers off, no listener is registered and longitude stays 0, which
            // leads to the cached position.
            if (gpsEnabled || networkEnabled) {

                if (networkEnabled) {

                    location = null;
                    if (ContextCompat.checkSelfPermission(this.context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        ContextCompat.checkSelfPermission(this.context, Manifest.permission.ACCESS_COARSE_LOCATION);
                    }
                    // Asks for at least 1 ms and 1 m between updates. The listener stays
                    // registered until onLocationChanged removes it.
                    locationManager.requestLocationUpdates(
                            LocationManager.NETWORK_PROVIDER,
                            1L,
                            1.0F,
                            this);
                    Log.d("Network", "Network");
                    if (locationManager != null) {
                        location = locationManager
                                .getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                        if (location != null) {
                            latitude = location.getLatitude();
                            longitude = location.getLongitude();
                        }
                    }
                }


                // Runs after the network branch, so a GPS fix replaces the network one. Without a
                // GPS fix, the network coordinates remain in the fields.
                if (gpsEnabled) {

                    location = null;

                    if (location == null) {

                        locationManager.requestLocationUpdates(
                                LocationManager.GPS_PROVIDER,
                                1L,
                                1.0F,
                                this);

                        if (locationManager != null) {
                            location = locationManager
                                    .getLastKnownLocation(LocationManager.GPS_PROVIDER);

                            if (location != null) {
                                latitude = location.getLatitude();
                                longitude = location.getLongitude();

                            }
                        }
                    }
                }
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
        // fall back to the last cached position when no fix is available
        if (longitude == 0) {
            // Unwritten keys read as 0L, which decodes to 0.0. Only longitude is tested, so a fix
            // at longitude exactly 0.0 is handled as no fix and is not saved.
            latitude = Double.longBitsToDouble(context.getSharedPreferences("_GPSTracker_", Context.MODE_PRIVATE).getLong("lat", 0));
            longitude = Double.longBitsToDouble(context.getSharedPreferences("_GPSTracker_", Context.MODE_PRIVATE).getLong("long", 0));
        } else {
            // The coordinates are kept whole, as the bits of their doubles.
            Long bits = Double.doubleToLongBits(latitude);
            SharedPreferences.Editor editor = context.getSharedPreferences("_GPSTracker_", Context.MODE_PRIVATE).edit();
            editor.putLong("lat", bits);
            editor.commit();

            bits = Double.doubleToLongBits(longitude);
            SharedPreferences.Editor editor1 = context.getSharedPreferences("_GPSTracker_", Context.MODE_PRIVATE).edit();
            editor1.putLong("long", bits);
            editor1.commit();
        }
    }

    /**
     * Refreshes the field from location when it is set. Otherwise it returns the constructor's
     * value, which may be the cached one or 0.0.
     */
    public double getLatitude() {
        if (location != null) {
            latitude = location.getLatitude();
        }
        return latitude;
    }

    public double getLongitude() {
        if (location != null) {
            longitude = location.getLongitude();
        }
        return longitude;
    }


    /**
     * Stops the updates; coordinates change only in the constructor and the getters.
     */
    @Override
    public void onLocationChanged(Location location) {
        locationManager.removeUpdates(this);
    }


    /**
     * Provider and status events are ignored and never change the stored coordinates.
     */
    @Override
    public void onProviderDisabled(String provider) {
    }


    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }
}
