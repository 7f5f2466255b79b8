/*
 * Gets a location fix and passes each one to BaseActivity.postUserPosition when the context is a
 * BaseActivity. The one-argument constructor stores only the context, so the caller must call
 * initManger() to start anything. The two-argument constructor starts at once. initManger() first
 * uses the newest last-known fix. If no view is attached, or no fix was found, it registers this
 * object for updates, and onLocationChanged() stops those updates once a view has had its fix.
 */
package com.wh.cgplatform.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import com.wh.cgplatform.ui.base.BaseActivity;
import com.wh.cgplatform.ui.iview.ILocationView;

/**
 * Location fixes from GPS and the network. Every fix is reported to the server through the
 * screen (BaseActivity.postUserPosition). Without a view (after login) updates keep coming every
 * minute; with a view, the view gets one fix (the last known one when there is one) and updates
 * stop, and initManger() asks for a new one.
 */
public class LocationUtils implements LocationListener {

    /**
     * 60 * 1000 = 60000 ms, the one-minute minimum interval handed to requestLocationUpdates.
     */
    private static final long MIN_TIME = 60 * 1000;

    private Context context;
    private ILocationView iLocationView;
    private LocationManager locationManager;

    public LocationUtils(Context context) {
        this.context = context;
    }

    public LocationUtils(Context context, ILocationView iLocationView) {
        this.context = context;
        this.iLocationView = iLocationView;
        initManger();
    }

    public void initManger() {
        // It returns only when both permissions are missing, so either fine or coarse permission
        // alone is enough to continue.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            LogUtils.i("text", "location permission not granted");
            return;
        }
        // Assigned before any fix is delivered, because onLocationChanged calls removeUpdates on
        // this field whenever a view is attached.
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location last = null;
        // Only enabled providers are checked; the fix with the largest getTime wins. For example,
        // a network fix timed 1000 beats a GPS fix timed 900.
        for (String provider : locationManager.getProviders(true)) {
            Location location = locationManager.getLastKnownLocation(provider);
            if (location != null && (last == null || location.getTime() > last.getTime())) {
                last = location;
            }
        }
        if (last != null) {
            onLocationChanged(last);
            // With a view, the cached fix is enough and no updates are registered. Without a view,
            // updates are still requested after the cached fix is sent.
            if (iLocationView != null) {
                return;
            }
        }
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            // Only providers that exist on the device are registered, so a device without GPS uses
            // only the network provider.
            if (locationManager.getAllProviders().contains(provider)) {
                // A minimum distance of 0 means only the time interval throttles updates, and the
                // callbacks run on the main thread.
                locationManager.requestLocationUpdates(provider, MIN_TIME, 0, this, Looper.getMainLooper());
            }
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        // Any other context type gets no server report, but a view still receives the fix.
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).postUserPosition(String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude()));
        }
        if (iLocationView != null) {
            // Updates stop before the view is told, which makes a view-driven run deliver a single
            // fix.
            locationManager.removeUpdates(this);
            iLocationView.getLocation(location);
        }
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
}
