package com.tellevia.ssd.mysmartjamaat;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

/**
 * The member's last known location from the platform's location service: the newest fix of the
 * enabled providers, or none when there is no fix or no location permission.
 */
public class GpsTracker {
    private Location location;

    public GpsTracker(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            for (String provider : locationManager.getProviders(true)) {
                Location last = locationManager.getLastKnownLocation(provider);
                if (last != null && (location == null || last.getTime() > location.getTime())) {
                    location = last;
                }
            }
        } catch (SecurityException e) {
            location = null;
        }
    }

    public boolean canGetLocation() {
        return location != null;
    }

    public double getLatitude() {
        return location.getLatitude();
    }

    public double getLongitude() {
        return location.getLongitude();
    }
}
