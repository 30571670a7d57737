/*
 * Keeps the device's latest position for a WebView page and reports location problems to an
 * observer. onCreate seeds the position from the providers' last known fixes and subscribes to
 * their updates on the main looper. onLocationChanged overwrites it, and the JavaScript getters
 * read it from the WebView's thread, gated by setPageAllowed. onDestroy ends the subscription.
 */
package com.talvivo.sdk.internal;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.webkit.JavascriptInterface;

import androidx.core.location.LocationManagerCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;

/**
 * The "Geolocation" JavaScript interface: the page reads Geolocation.getLatitude() and
 * Geolocation.getLongitude(), the latest position of the device (NaN until one is known, and for
 * a page that is not allowed).
 * Errors, such as a SecurityException when the permissions are missing, reach the observer on the
 * UI thread while the owner is started.
 */
public class GeolocationProvider implements LocationListener {
    private final Observer<Throwable> errorObserver;
    /**
     * LiveData keeps only the latest value, so an observer that is not yet started receives just
     * the last error set in onCreate.
     */
    private final MutableLiveData<Throwable> errors = new MutableLiveData<>();
    private LocationManager locationManager;
    /**
     * Written on the main looper and read from the JavaScript bridge thread, hence volatile.
     */
    private volatile Location location;
    private volatile boolean pageAllowed;

    public GeolocationProvider(Observer<Throwable> errorObserver) {
        this.errorObserver = errorObserver;
    }

    /**
     * Starts from the newest last known position of the providers, then follows their updates,
     * those of a disabled provider included, so that a fix arrives once the user turns the
     * location on. The passive provider is left out: it only repeats the others. With the
     * location off, the observer gets a ResolvableApiException that opens the location settings.
     */
    public void onCreate(Context context, LifecycleOwner owner) {
        errors.observe(owner, errorObserver);
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (!LocationManagerCompat.isLocationEnabled(locationManager)) {
            // The intent opens the system location settings; FLAG_IMMUTABLE keeps its content
            // fixed.
            PendingIntent settings = PendingIntent.getActivity(context, 0, new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), PendingIntent.FLAG_IMMUTABLE);
            // RESOLUTION_REQUIRED with the settings intent lets the observer call
            // startResolutionForResult to open the settings.
            errors.setValue(new ResolvableApiException(new Status(CommonStatusCodes.RESOLUTION_REQUIRED, null, settings)));
        }
        try {
            for (String provider : locationManager.getAllProviders()) {
                if (LocationManager.PASSIVE_PROVIDER.equals(provider)) {
                    continue;
                }
                Location last = locationManager.getLastKnownLocation(provider);
                // The newest fix wins, e.g. a GPS fix at time 500 replaces a network fix at time
                // 300.
                if (last != null && (location == null || last.getTime() > location.getTime())) {
                    location = last;
                }
                // Asks for updates at most every 1000 ms with no minimum distance. The first
                // SecurityException ends the whole loop and goes to the observer.
                locationManager.requestLocationUpdates(provider, 1000, 0, this, Looper.getMainLooper());
            }
        } catch (SecurityException e) {
            errors.setValue(e);
        }
    }

    public void onDestroy() {
        if (locationManager != null) {
            // The null check covers onDestroy running without a prior onCreate.
            locationManager.removeUpdates(this);
        }
    }

    /** Whether the page now shown may read the position; set as each page starts. */
    public void setPageAllowed(boolean allowed) {
        pageAllowed = allowed;
    }

    @JavascriptInterface
    public double getLatitude() {
        // The field is read once into a local, so the null check and the coordinate both use the
        // same Location.
        Location l = pageAllowed ? location : null;
        return l == null ? Double.NaN : l.getLatitude();
    }

    @JavascriptInterface
    public double getLongitude() {
        Location l = pageAllowed ? location : null;
        return l == null ? Double.NaN : l.getLongitude();
    }

    @Override
    public void onLocationChanged(Location l) {
        // Whichever provider reports last wins, with no comparison of time or accuracy.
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
