/*
 * Offers one static permission check that callers use without creating an instance, since the
 * class is abstract and holds no state.
 */
package com.talvivo.sdk;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public abstract class AbstractLocationFinder {

    /**
     * True when fine or coarse location is granted: either one is enough to get a position.
     */
    public static boolean hasLocationPermission(Context context) {
        // The coarse check runs only when fine location is denied, because the OR short-circuits.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }
}
