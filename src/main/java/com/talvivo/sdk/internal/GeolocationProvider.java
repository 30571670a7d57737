package com.talvivo.sdk.internal;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

/**
 * The "Geolocation" JavaScript interface: the page reads Geolocation.getLatitude() and
 * Geolocation.getLongitude(), the latest position of the device (NaN until one is known).
 * Errors, such as a SecurityException when the permissions are missing, reach the observer on the
 * UI thread while the owner is started.
 */
public class GeolocationProvider implements LocationListener {
    private final Observer<Throwable> errorObserver;
    private final MutableLiveData<Throwable> errors = new MutableLiveData<>();
    private LocationManager locationManager;
    private volatile Location location;

    public GeolocationProvider(Observer<Throwable> errorObserver) {
        this.errorObserver = errorObserver;
    }

    /**
     * Starts from the newest last known position of the enabled providers, then follows their
     * updates. The passive provider is left out: it only repeats the others.
     */
    public void onCreate(Context context, LifecycleOwner owner) {
        errors.observe(owner, errorObserver);
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            for (String provider : locationManager.getAllProviders()) {
                if (LocationManager.PASSIVE_PROVIDER.equals(provider) || !locationManager.isProviderEnabled(provider)) {
                    continue;
                }
                Location last = locationManager.getLastKnownLocation(provider);
                if (last != null && (location == null || last.getTime() > location.getTime())) {
                    location = last;
                }
                locationManager.requestLocationUpdates(provider, 1000, 0, this, Looper.getMainLooper());
            }
        } catch (SecurityException e) {
            errors.setValue(e);
        }
    }

    public void onDestroy() {
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
    }

    @JavascriptInterface
    public double getLatitude() {
        Location l = location;
        return l == null ? Double.NaN : l.getLatitude();
    }

    @JavascriptInterface
    public double getLongitude() {
        Location l = location;
        return l == null ? Double.NaN : l.getLongitude();
    }

    @Override
    public void onLocationChanged(Location l) {
        location = l;
    }

    // The three below have no default body before API 30.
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
