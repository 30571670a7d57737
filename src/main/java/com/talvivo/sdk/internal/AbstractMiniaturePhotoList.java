/*
 * Answers grid-level questions by scanning the photos of AbstractPhotoList: whether any can still
 * be taken in the scan, whether any has its current picture, and at which index the scan should
 * open. It reads the report's dropoff flag to choose double miniatures. Subclasses supply the
 * report and the start intent, and firstToTake gives them a start index that matches the start
 * button.
 */
package com.talvivo.sdk.internal;

import android.content.Context;
import android.content.Intent;

import com.talvivo.sdk.internal.models.IReport;

/**
 * The photos of a report as the photo grid shows them, with the start button that opens the scan.
 */
public abstract class AbstractMiniaturePhotoList extends AbstractPhotoList {

    public abstract IReport getReport();

    /**
     * Opens the scan at the first photo to take.
     */
    public abstract Intent startClickIntent(Context context);

    /**
     * Some photo is left to take.
     */
    public boolean showStartButton() {
        // Stops at the first photo that can be taken; an empty list gives false, so no start
        // button is shown.
        for (int i = 0; i < count(); i++) {
            if (get(i).canBeTakenInPhotoScan()) {
                return true;
            }
        }
        return false;
    }

    /**
     * A dropoff report shows its photos with a dropoff beside their initial picture.
     */
    public boolean hasDoublePhotoMiniature() {
        return getReport().getDropoff();
    }

    public int displayableCount() {
        // Every photo counts as displayable unless a subclass overrides this.
        return count();
    }

    /**
     * Some photo has its picture of the report's current side.
     */
    public boolean hasSomeCompleteInCurState() {
        for (int i = 0; i < count(); i++) {
            if (get(i).hasCurrentPicture()) {
                return true;
            }
        }
        return false;
    }

    /**
     * The first photo that can be taken and has no picture yet, else 0.
     */
    protected int firstToTake() {
        // Uses the same test as showStartButton, so whenever the button shows, this returns an
        // index that can be taken. For example, flags false, true, true give 1, while all-false
        // flags or an empty list fall back to 0.
        for (int i = 0; i < count(); i++) {
            if (get(i).canBeTakenInPhotoScan()) {
                return i;
            }
        }
        return 0;
    }
}
