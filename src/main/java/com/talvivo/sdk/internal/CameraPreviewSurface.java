/*
 * Ties a camera's preview to this view's surface in whichever order the two arrive: setCamera and
 * surfaceCreated each call start once both a camera and a created surface exist. surfaceDestroyed
 * stops the preview and clears the flag, so a later setCamera waits for the next surface before
 * starting.
 */
package com.talvivo.sdk.internal;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

/**
 * Shows a camera's preview: at once when the surface exists, else as soon as it is created.
 */
@SuppressWarnings("deprecation")
public class CameraPreviewSurface extends SurfaceView implements SurfaceHolder.Callback {

    private Camera camera;
    /**
     * True between surfaceCreated and surfaceDestroyed; setPreviewDisplay needs a live surface.
     */
    private boolean created;

    public CameraPreviewSurface(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
    }

    /**
     * null detaches the camera shown before.
     */
    public void setCamera(Camera camera) {
        this.camera = camera;
        if (camera != null && created) {
            start();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        created = true;
        if (camera != null) {
            start();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        created = false;
        if (camera != null) {
            camera.stopPreview();
        }
    }

    private void start() {
        try {
            camera.setPreviewDisplay(getHolder());
            camera.startPreview();
        } catch (IOException e) {
            // A failed setPreviewDisplay is only logged, and the preview stays off until start
            // runs again.
            Log.e("CameraPreviewSurface", "preview failed", e);
        }
    }
}
