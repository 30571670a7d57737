/*
 * Base for full-screen photo screens that keep themselves alive across rotation. onPostCreate
 * reports the current orientation once without animation and then ties the requested screen
 * orientation to the photo's orientation LiveData, while onConfigurationChanged reports each later
 * turn with animation. Subclasses supply setOrientation to lay themselves out and
 * curPhotoOrientation to say which way the photo must be shown.
 */
package com.talvivo.sdk.internal;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LiveData;

/**
 * A full screen photo screen that handles rotation itself (the manifest declares configChanges):
 * each device turn calls setOrientation with the new PhotoOrientationLiveData code, animated. A
 * photo with a fixed orientation holds the screen in it; a free one lets it follow the device.
 */
public abstract class FullScreenRotatableActivity extends AppCompatActivity {

    /**
     * The orientation code of the photo on screen; asked once, after onCreate.
     */
    protected abstract LiveData<Integer> curPhotoOrientation();

    public abstract void setOrientation(int orientation, boolean animate);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // A subclass may have finished in onCreate, before building its views.
        if (isFinishing()) {
            return;
        }
        // This runs after the subclass's onCreate, so its views exist for the first, unanimated
        // layout.
        setOrientation(codeOf(getResources().getConfiguration()), false);
        curPhotoOrientation().observe(this, photoOrientation -> {
            if (photoOrientation == PhotoOrientationLiveData.ORIENTATION_LANDSCAPE) {
                // The sensor variant still lets the screen flip between the two landscape sides.
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            } else if (photoOrientation == PhotoOrientationLiveData.ORIENTATION_PORTRAIT) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
            } else {
                // Any other code frees the screen to follow the device again.
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            }
        });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        setOrientation(codeOf(newConfig), true);
    }

    private static int codeOf(Configuration configuration) {
        // Only a landscape configuration maps to ORIENTATION_LANDSCAPE; square or undefined
        // configurations count as portrait.
        return configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
                ? PhotoOrientationLiveData.ORIENTATION_LANDSCAPE
                : PhotoOrientationLiveData.ORIENTATION_PORTRAIT;
    }
}
