/*
 * Glide target that forwards each loaded bitmap to a NoteSurfaceView and takes it away again when
 * Glide releases the load.
 */
package com.talvivo.sdk.internal;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Hands the loaded bitmap, at its original size, to a NoteSurfaceView.
 */
public class NoteSurfaceViewTarget extends CustomTarget<Bitmap> {

    private final NoteSurfaceView view;

    public NoteSurfaceViewTarget(NoteSurfaceView view) {
        this.view = view;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        view.setBitmap(resource);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
        // Glide may reuse or recycle the bitmap after clearing, so the view must drop its
        // reference here rather than keep drawing it.
        view.setBitmap(null);
    }
}
