/*
 * Keeps the photo scan's flash mode in a private SharedPreferences file. saveFlash stores it,
 * getFlash reads it back, and reset removes the key so getFlash falls back to
 * CameraService.FLASH_AUTO.
 */
package com.talvivo.sdk.internal.data_source;

import android.content.Context;
import android.content.SharedPreferences;

import com.talvivo.sdk.internal.CameraService;

/**
 * The SDK's own preferences: the photo scan's flash mode, kept between openings.
 */
public class WPSharedPref {

    private static final String NAME = "wprv_prefs";
    private static final String KEY_FLASH = "flash";

    private final SharedPreferences prefs;

    public WPSharedPref(Context context) {
        prefs = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * A CameraService flash mode, FLASH_AUTO until one is saved.
     */
    public int getFlash() {
        return prefs.getInt(KEY_FLASH, CameraService.FLASH_AUTO);
    }

    public void saveFlash(int flashMode) {
        // apply writes to disk in the background, but a getFlash through the same
        // SharedPreferences sees the new value at once.
        prefs.edit().putInt(KEY_FLASH, flashMode).apply();
    }

    public void reset() {
        prefs.edit().remove(KEY_FLASH).apply();
    }
}
