/*
 * Two callbacks a swipe detector fires, one for each direction along its current axis.
 */
package com.talvivo.sdk.internal;

/**
 * Swipe callbacks of OrientatedSwipeGestureDetector; which finger move reports which side is told
 * there.
 */
public interface OrientatedSwipeGestureListener {

    void onSwipeLeft();

    void onSwipeRight();
}
