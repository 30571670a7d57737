/*
 * Adapts one IProcess to the AbstractPhoto contract used by the photo scan and the grid. Every
 * path, existence check and write goes to the dropin or dropoff side, chosen by the report's
 * dropoff flag on each call. A report in history blocks both taking a photo and opening the scan.
 */
package com.talvivo.sdk.internal;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.talvivo.sdk.internal.models.IProcess;
import com.talvivo.sdk.internal.models.IProcessInfos;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The current picture of a process, as the photo scan takes it: the dropin picture on a dropin
 * report, the dropoff one on a dropoff report, whose dropin picture is then the initial one.
 */
public class ProcessPhoto extends AbstractPhoto {

    private final IProcess process;

    public ProcessPhoto(IProcess process) {
        this.process = process;
    }

    private boolean isDropoff() {
        // Read on every call, so the side follows the report if its flag changes.
        return process.getReport().getDropoff();
    }

    /**
     * The dropin picture of the process.
     */
    public AbstractPhoto getInitialPhoto() {
        // Always built; hasInitialPicture tells whether it has a file.
        return new InitialProcessPhoto(process);
    }

    @Override
    public String getTitleTr() {
        return process.titleTr();
    }

    @Override
    public String getOrientation() {
        return process.getOrientation();
    }

    /**
     * The damages of the current side.
     */
    @Override
    public List<IProcessInfos> getAnnotations() {
        List<IProcessInfos> annotations = new ArrayList<>();
        // Count and items come from the same side, so the indices match.
        int count = isDropoff() ? process.dropoffDamageCount() : process.dropinDamageCount();
        for (int i = 0; i < count; i++) {
            annotations.add(isDropoff() ? process.dropoffDamageGet(i) : process.dropinDamageGet(i));
        }
        return annotations;
    }

    @Override
    public boolean isRequired() {
        return process.getRequired();
    }

    /**
     * A report in history is read-only.
     */
    @Override
    public boolean isLock() {
        return process.getReport().isHistory();
    }

    @Override
    public boolean hasCurrentPicture() {
        // getPicturePath maps an empty path to null, so an empty path counts as no picture.
        return getPicturePath() != null;
    }

    @Override
    public boolean hasInitialPicture() {
        // A dropin report never has an initial picture, even with a dropin path set, because there
        // the dropin picture is the current one.
        return isDropoff() && !TextUtils.isEmpty(process.getDropinPicturePath());
    }

    @Override
    public boolean hasDropoff() {
        // So a dropoff counts as present exactly when a dropoff report has a dropin picture.
        return hasInitialPicture();
    }

    @Override
    public boolean canBeTakenInPhotoScan() {
        // Example: picture allowed, report not in history and no path on the current side give
        // true; once that side's path is non-empty, the scan no longer offers it.
        return process.isPictureAllowed() && !isLock() && !hasCurrentPicture();
    }

    @Override
    public String getPicturePath() {
        String path = isDropoff() ? process.getDropoffPicturePath() : process.getDropinPicturePath();
        return TextUtils.isEmpty(path) ? null : path;
    }

    /**
     * Writes the picture of the current side; the process keeps its damages whatever
     * hasAnnotations says.
     */
    @Override
    public String writeImage(byte[] data, boolean hasAnnotations) throws IOException {
        // Returns what process.writeImage returns, with the side chosen by the report.
        return process.writeImage(data, isDropoff());
    }

    /**
     * The photo scan at this photo, taken or not, or null when it cannot be taken.
     */
    @Override
    public Intent getClickActivityIntent(Context context) {
        // Unlike canBeTakenInPhotoScan, this ignores an existing picture; the position becomes the
        // scan's index into the report's processes.
        return process.isPictureAllowed() && !isLock() ? PhotoScanActivity.getIntent(context, process.getPosition()) : null;
    }
}
