package com.brivono;

import android.Manifest;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.content.ContextCompat;

/**
 * Follows the device's position from the GPS and network providers (those the device has and the
 * app may use; one switched off in the settings delivers once it is switched on) and hands every fix to UserLocationBroadcast, which checks whether the guest has
 * reached the event. Started and stopped by the dashboard.
 */
public class GPSService extends Service implements LocationListener {

    /**
     * A fix at most once a minute. No distance filter: a guest who is already at the venue
     * before the trigger time must still get fixes after it.
     */
    private static final long MIN_TIME_MS = 60 * 1000;
    private static final float MIN_DISTANCE_M = 0;

    private LocationManager locationManager;

    @Override
    public void onCreate() {
        super.onCreate();
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        requestUpdates(LocationManager.GPS_PROVIDER, Manifest.permission.ACCESS_FINE_LOCATION);
        requestUpdates(LocationManager.NETWORK_PROVIDER, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    private void requestUpdates(String provider, String permission) {
        if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
                && locationManager.getAllProviders().contains(provider)) {
            locationManager.requestLocationUpdates(provider, MIN_TIME_MS, MIN_DISTANCE_M, this);
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        sendBroadcast(new Intent(this, UserLocationBroadcast.class).putExtra("LOCATION", location));
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void onDestroy() {
        locationManager.removeUpdates(this);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
