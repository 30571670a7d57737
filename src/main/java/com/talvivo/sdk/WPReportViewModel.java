/*
 * Holds the location gate shared by the report's screens: whether the current report demands
 * geolocation, and whether the device already knows a position. getLocationFound confirms the
 * permission before it touches the location manager, so the calls it suppresses lint for only run
 * once access is granted. The single-event field delivers each failed try once, so an observer
 * that attaches again does not replay an old failure.
 */
package com.talvivo.sdk;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.location.LocationManager;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.talvivo.sdk.internal.ReportProvider;
import com.talvivo.sdk.internal.SingleLiveEvent;

/**
 * State shared by the report's screens: the location gate of the actions that need a position.
 */
public class WPReportViewModel extends AndroidViewModel {

    /**
     * Gets true when an action needing a location was tried before any was found, while the
     * location permission is granted; each try is delivered once.
     */
    public final MutableLiveData<Boolean> tryToDoLocationRequiredActionWithoutFoundLocation = new SingleLiveEvent<>();

    public WPReportViewModel(Application application) {
        super(application);
    }

    /**
     * Reads the flag through the report provider's shared instance on every call, so it always
     * reflects the report held there at that moment.
     */
    public boolean isGeolocMandatory() {
        return ReportProvider.INSTANCE.getReport().isGeolocEnabled();
    }

    /**
     * Some enabled provider of the device has a location fix; never without the permission.
     */
    @SuppressLint("MissingPermission")
    public boolean getLocationFound() {
        if (!AbstractLocationFinder.hasLocationPermission(getApplication())) {
            return false;
        }
        LocationManager manager = (LocationManager) getApplication().getSystemService(Context.LOCATION_SERVICE);
        // Only enabled providers are listed, and the loop stops at the first one holding a cached
        // fix; no fresh fix is ever requested.
        for (String provider : manager.getProviders(true)) {
            if (manager.getLastKnownLocation(provider) != null) {
                return true;
            }
        }
        // Also reached when no provider is enabled, since the list is then empty.
        return false;
    }
}
