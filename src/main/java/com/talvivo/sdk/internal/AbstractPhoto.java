/*
 * Abstracts one photo slot so that the grid, scan and viewer screens can ask about its picture
 * state, file and flags, and hand it captured bytes, without knowing whether it is a process or a
 * support. The type codes and initialOf define the integers that screens pass around: 0 and 1 for
 * the slot itself, 2 and 3 for its initial picture.
 */
package com.talvivo.sdk.internal;

import android.content.Context;
import android.content.Intent;

import com.talvivo.sdk.internal.models.IProcessInfos;

import java.io.IOException;
import java.util.List;

/**
 * One photo slot of the report (a process or a part's support), as the photo screens show it.
 */
public abstract class AbstractPhoto {

    /**
     * Photo types, as passed in the PHOTO_TYPE extra of InitialPhotoViewerActivity.
     */
    public static final int TYPE_SUPPORT = 0, TYPE_PROCESS = 1;

    public abstract String getTitleTr();

    /**
     * "portrait", "landscape" or anything else for a free orientation.
     */
    public abstract String getOrientation();

    public abstract List<IProcessInfos> getAnnotations();

    public abstract boolean isRequired();

    /**
     * AbstractInitialPhoto answers true for every instance.
     */
    public abstract boolean isLock();

    public abstract boolean hasCurrentPicture();

    public abstract boolean hasInitialPicture();

    public abstract boolean hasDropoff();

    /**
     * AbstractMiniaturePhotoList uses this both to decide on the start button and to pick the
     * scan's first index.
     */
    public abstract boolean canBeTakenInPhotoScan();

    /**
     * The file the photo shows, null when there is none.
     */
    public abstract String getPicturePath();

    /**
     * Stores the captured bytes for this slot and returns a String, and an I/O failure is thrown
     * to the caller. Read-only slots such as AbstractInitialPhoto throw
     * UnsupportedOperationException instead.
     */
    public abstract String writeImage(byte[] data, boolean hasAnnotations) throws IOException;

    /**
     * The screen a tap on the photo opens, null when nothing opens.
     */
    public abstract Intent getClickActivityIntent(Context context);

    /**
     * The type code of the initial (dropin) picture of a photo of photoType, as the annotation
     * screen reads it: TYPE_SUPPORT gives 2, TYPE_PROCESS gives 3.
     */
    public static int initialOf(int photoType) {
        // This only works because TYPE_SUPPORT and TYPE_PROCESS are 0 and 1; any other value is
        // also shifted by 2, with no range check.
        return photoType + 2;
    }
}
