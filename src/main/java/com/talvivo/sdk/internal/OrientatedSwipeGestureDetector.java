/*
 * Turns touch events into swipe-left and swipe-right callbacks. Installed as a view's touch
 * listener, it passes each event to a GestureDetector. On each fling, the inner listener reads the
 * current orientation through the outer getter, then checks fling distance and speed on the axis
 * that orientation selects. setOrientation can be called at any time and applies from the next
 * fling.
 */
package com.talvivo.sdk.internal;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * Turns flings into swipe callbacks. Portrait reads the horizontal axis and landscape the vertical
 * one; any other orientation never reports a swipe.
 */
public class OrientatedSwipeGestureDetector implements View.OnTouchListener {
    private final OrientatedSwipeGestureListener listener;
    private final GestureDetector gestureDetector;
    private int orientation;

    public OrientatedSwipeGestureDetector(Context context, OrientatedSwipeGestureListener listener) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
        this.gestureDetector = new GestureDetector(context, new InnerSwipeGestureListener());
        // Portrait applies until setOrientation is called.
        this.orientation = PhotoOrientationLiveData.ORIENTATION_PORTRAIT;
    }

    /**
     * The value is not validated. A value that is neither portrait nor landscape turns off all
     * swipes.
     */
    public final void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public final int getOrientation() {
        return this.orientation;
    }

    public final OrientatedSwipeGestureListener getListener() {
        return this.listener;
    }

    public final GestureDetector getGestureDetector() {
        return this.gestureDetector;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returns the detector's answer on whether the event was consumed.
        return this.gestureDetector.onTouchEvent(event);
    }

    public final class InnerSwipeGestureListener extends GestureDetector.SimpleOnGestureListener {
        /**
         * Distances are in pixels, as in MotionEvent coordinates, and velocities are in pixels per
         * second.
         */
        private final int distanceThreshold = 100;
        private final int velocityThreshold = 100;

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // These null checks run before the try block, so a null event throws out of onFling
            // instead of returning false.
            Intrinsics.checkNotNullParameter(e1, "e1");
            Intrinsics.checkNotNullParameter(e2, "e2");

            try {
                // Both distances are end minus start: positive X means the finger moved right,
                // positive Y means it moved down.
                float distanceY = e2.getY() - e1.getY();
                float distanceX = e2.getX() - e1.getX();
                if (OrientatedSwipeGestureDetector.this.getOrientation() == PhotoOrientationLiveData.ORIENTATION_PORTRAIT) {
                    // Horizontal movement must be larger than vertical and go past 100 px at more
                    // than 100 px/s. Example: dx 150, dy 40, vx 800 passes, and because dx is
                    // positive it reports onSwipeLeft.
                    if (Math.abs(distanceX) > Math.abs(distanceY) && Math.abs(distanceX) > this.distanceThreshold && Math.abs(velocityX) > this.velocityThreshold) {
                        if (distanceX > 0.0F) {
                            OrientatedSwipeGestureDetector.this.getListener().onSwipeLeft();
                            return true;
                        }

                        // A leftward fling (negative dx) reports onSwipeRight.
                        OrientatedSwipeGestureDetector.this.getListener().onSwipeRight();
                        return true;
                    }

                    // In portrait, a fling that fails these checks returns here and is never
                    // tested as landscape.
                    return false;
                }

                // Landscape checks only vertical distance and speed, not which axis dominates.
                // A positive dy (moving down) reports onSwipeLeft.
                if (OrientatedSwipeGestureDetector.this.getOrientation() == PhotoOrientationLiveData.ORIENTATION_LANDSCAPE && Math.abs(distanceY) > this.distanceThreshold && Math.abs(velocityY) > this.velocityThreshold) {
                    if (distanceY > 0.0F) {
                        OrientatedSwipeGestureDetector.this.getListener().onSwipeLeft();
                        return true;
                    }

                    OrientatedSwipeGestureDetector.this.getListener().onSwipeRight();
                    return true;
                }

                // Reached for any other orientation, or for a landscape fling below the
                // thresholds.
                return false;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
    }
}
