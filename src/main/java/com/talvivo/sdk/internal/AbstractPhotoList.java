/*
 * Maps a flat index onto the two groups using only count and requiredCount, so screens can show a
 * position and a group size and tell where the free photos begin.
 */
package com.talvivo.sdk.internal;

/**
 * The photos of a scan: the required ones first, then the free ones. Each group is counted on its
 * own, so with three required photos and one free, index 2 is "3/3" and index 3 is "1/1".
 */
public abstract class AbstractPhotoList {

    public abstract AbstractPhoto get(int index);

    public abstract int count();

    /**
     * How many photos, from the first, are required.
     */
    protected abstract int requiredCount();

    public boolean isLastBeforeFree(int index) {
        // With no required photos this compares against -1, so it is false for every index.
        return index == requiredCount() - 1;
    }

    /**
     * The size of the group of the photo at index.
     */
    public int totalCountOfIndex(int index) {
        // With 2 required photos out of 5, index 1 gives 2 and index 4 gives 3.
        return index < requiredCount() ? requiredCount() : count() - requiredCount();
    }

    /**
     * The 0-based position of the photo at index in its group.
     */
    public int indexOfIndex(int index) {
        // With 2 required photos, index 4 gives 2; the class example shows this plus 1 as a
        // 1-based label.
        return index < requiredCount() ? index : index - requiredCount();
    }
}
