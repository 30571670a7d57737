/*
 * Fixes the behaviour of a photo whose picture already exists: it is always locked, has no
 * dropoff, cannot be taken in a scan and rejects writes. It counts as having both a current and an
 * initial picture once its path is non-null. Subclasses supply the path, and pathOrNull turns an
 * empty one into null so that these checks hold.
 */
package com.talvivo.sdk.internal;

import android.text.TextUtils;

/**
 * An initial picture, taken at an earlier step: it is only shown, never retaken.
 */
public abstract class AbstractInitialPhoto extends AbstractPhoto {

    @Override
    public boolean isLock() {
        return true;
    }

    @Override
    public boolean hasCurrentPicture() {
        return getPicturePath() != null;
    }

    @Override
    public boolean hasInitialPicture() {
        // Here the initial picture is the current one, so both answers come from the same null
        // test.
        return hasCurrentPicture();
    }

    @Override
    public boolean hasDropoff() {
        return false;
    }

    @Override
    public boolean canBeTakenInPhotoScan() {
        return false;
    }

    @Override
    public String writeImage(byte[] data, boolean hasAnnotations) {
        // Always throws, so code that saves a capture has to skip photos for which
        // canBeTakenInPhotoScan is false.
        throw new UnsupportedOperationException("The initial picture is read-only");
    }

    /**
     * The core answers "" for a missing file.
     */
    protected static String pathOrNull(String path) {
        // Null and empty both map to null, so the picture checks above never see an empty path.
        return TextUtils.isEmpty(path) ? null : path;
    }
}
