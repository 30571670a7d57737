/*
 * Switches between two sibling views by orientation code, optionally fading in the one shown.
 */
package com.talvivo.sdk.internal;

import android.view.View;

/**
 * Shows either the portrait or the landscape variant of a view.
 */
public class HVOrientationController {

    private static final long FADE_MS = 200;

    private final View portrait;
    private final View landscape;

    public HVOrientationController(View portrait, View landscape) {
        this.portrait = portrait;
        this.landscape = landscape;
    }

    /**
     * ORIENTATION_LANDSCAPE shows the landscape view, any other code the portrait one. With
     * animate, the shown view fades in.
     */
    public void setOrientation(int orientation, boolean animate) {
        boolean isLandscape = orientation == PhotoOrientationLiveData.ORIENTATION_LANDSCAPE;
        View shown = isLandscape ? landscape : portrait;
        View hidden = isLandscape ? portrait : landscape;
        // The other view is hidden first, so the two are never visible together.
        hidden.setVisibility(View.GONE);
        shown.setVisibility(View.VISIBLE);
        if (animate) {
            // The fade starts from fully transparent.
            shown.setAlpha(0f);
            shown.animate().alpha(1f).setDuration(FADE_MS);
        } else {
            // A running fade would keep changing alpha after it is set to 1, so it is cancelled
            // first.
            shown.animate().cancel();
            shown.setAlpha(1f);
        }
    }
}
