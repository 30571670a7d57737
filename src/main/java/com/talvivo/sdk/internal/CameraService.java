/*
 * Drives camera 0 for the photo scan. init opens it and records its mounting orientation,
 * startPreview hands it to a CameraPreviewSurface, and stop releases it so that the next init
 * reopens it. The flash mode, kept in the flashMode LiveData, and the brightness live in this
 * object; applyParameters pushes them to the camera on every init and whenever either changes. The
 * display rotation read by turnToDisplay sets both the preview's turn and the rotation written
 * into each picture.
 */
package com.talvivo.sdk.internal;

import android.app.Activity;
import android.graphics.Rect;
import android.hardware.Camera;
import android.util.Pair;

import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Collections;

/**
 * The back camera of the photo scan, through android.hardware.Camera. Flash and brightness may be
 * set before init; they are applied when the camera opens.
 */
@SuppressWarnings("deprecation")
public class CameraService {

    /**
     * Each value is an index into FLASH_MODES, so the two must stay in the same order.
     */
    public static final int FLASH_AUTO = 0, FLASH_ON = 1, FLASH_OFF = 2;

    private static final String[] FLASH_MODES = {
            Camera.Parameters.FLASH_MODE_AUTO, Camera.Parameters.FLASH_MODE_ON, Camera.Parameters.FLASH_MODE_OFF};

    /**
     * A picture as the camera returns it (JPEG bytes).
     */
    public static class Picture {
        public final byte[] data;

        public Picture(byte[] data) {
            this.data = data;
        }
    }

    /**
     * (flash mode, true when the user switched it).
     */
    public final MutableLiveData<Pair<Integer, Boolean>> flashMode = new MutableLiveData<>();

    private Camera camera;
    /**
     * Filled by init with camera 0's mounting orientation, which every rotation below starts from.
     */
    private final Camera.CameraInfo info = new Camera.CameraInfo();
    private Activity activity;
    private CameraPreviewSurface preview;
    private int brightness;
    /**
     * The display's turn in degrees: 0, 90, 180 or 270.
     */
    private int displayRotation;

    /**
     * mode must be 0 to 2; any other value throws ArrayIndexOutOfBoundsException.
     */
    public static String flashModeName(int mode) {
        return FLASH_MODES[mode];
    }

    /**
     * Opens the camera if needed and turns its preview to the activity's display rotation.
     */
    public void init(Activity activity) {
        this.activity = activity;
        if (camera == null) {
            Camera.getCameraInfo(0, info);
            camera = Camera.open(0);
        }
        // turnToDisplay reads the activity set just above and the open camera, so it must run
        // after both.
        turnToDisplay();
        applyParameters();
    }

    public void startPreview(CameraPreviewSurface preview) {
        this.preview = preview;
        preview.setCamera(camera);
    }

    /**
     * Releases the camera; init opens it again.
     */
    public void stop() {
        if (camera != null) {
            // The preview is detached before the camera is released, so the surface no longer
            // holds a reference to it.
            preview.setCamera(null);
            camera.stopPreview();
            camera.release();
            camera = null;
            activity = null;
        }
    }

    /**
     * Takes a picture turned upright for the display. The preview, which the camera stops to take
     * it, starts again.
     */
    public Task<Picture> takePictureTask() {
        final TaskCompletionSource<Picture> source = new TaskCompletionSource<>();
        Camera.Parameters parameters = camera.getParameters();
        // The sensor's mount plus the display's turn, e.g. mount 90 and display 90 give (90 + 90)
        // % 360 = 180.
        parameters.setRotation((info.orientation + displayRotation) % 360);
        camera.setParameters(parameters);
        // Only the JPEG callback is given. The camera stops its preview to take the picture, so
        // the callback restarts it before completing the task.
        camera.takePicture(null, null, (data, c) -> {
            c.startPreview();
            source.setResult(new Picture(data));
        });
        return source.getTask();
    }

    /**
     * Cycles auto, on, off and returns the new mode.
     */
    public int switchFlash() {
        // Steps to the next index and wraps, e.g. FLASH_OFF (2) gives (2 + 1) % 3 = 0, FLASH_AUTO.
        // flashMode must already hold a value.
        int mode = (flashMode.getValue().first + 1) % FLASH_MODES.length;
        // true marks the change as made by the user.
        flashMode.setValue(new Pair<>(mode, true));
        applyParameters();
        return mode;
    }

    /**
     * The exposure compensation, in the camera's steps.
     */
    public int getBrightness() {
        return brightness;
    }

    public void setBrightness(int brightness) {
        this.brightness = brightness;
        applyParameters();
    }

    /**
     * The screen turned to orientation (a PhotoOrientationLiveData code): an open camera's preview
     * and pictures follow the display's new rotation.
     */
    public void setOrientation(int orientation) {
        if (camera != null) {
            turnToDisplay();
        }
    }

    /**
     * Focuses on location, given in the camera's focus coordinates (-1000 to 1000 on both axes).
     */
    public void tapToFocusAt(Rect location) {
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        if (parameters.getMaxNumFocusAreas() > 0) {
            parameters.setFocusAreas(Collections.singletonList(new Camera.Area(location, 1000)));
            camera.setParameters(parameters);
        }
        camera.autoFocus(null);
    }

    private void turnToDisplay() {
        // Surface.ROTATION_0 to ROTATION_270 are 0 to 3 quarter turns.
        displayRotation = 90 * activity.getWindowManager().getDefaultDisplay().getRotation();
        // E.g. mount 90 with ROTATION_90 gives displayRotation 90 and (90 - 90 + 360) % 360 = 0;
        // the added 360 keeps the result from going negative.
        camera.setDisplayOrientation((info.orientation - displayRotation + 360) % 360);
    }

    /**
     * Applies what the camera supports of the flash mode and the brightness.
     */
    private void applyParameters() {
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        Pair<Integer, Boolean> flash = flashMode.getValue();
        // A flash mode the camera does not list is skipped, leaving the camera's current mode in
        // place.
        if (flash != null && parameters.getSupportedFlashModes() != null
                && parameters.getSupportedFlashModes().contains(FLASH_MODES[flash.first])) {
            parameters.setFlashMode(FLASH_MODES[flash.first]);
        }
        // Clamped to the camera's range, e.g. a range of -3 to 3 turns a brightness of 5 into 3.
        parameters.setExposureCompensation(Math.max(parameters.getMinExposureCompensation(),
                Math.min(parameters.getMaxExposureCompensation(), brightness)));
        camera.setParameters(parameters);
    }
}
