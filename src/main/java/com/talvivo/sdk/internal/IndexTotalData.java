/*
 * Maps a LiveData of positions into a LiveData of (index, total) pairs read from an
 * AbstractPhotoList, recomputed each time the position changes.
 */
package com.talvivo.sdk.internal;

import android.util.Pair;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

public class IndexTotalData {
    public static LiveData<Pair<Integer, Integer>> create(LiveData<Integer> mutableIndex, final AbstractPhotoList photoList) {
        return create(mutableIndex, photoList, 0);
    }

    /**
     * baseIndex is added to every position before the lookup, so position 2 with base 3 asks the
     * photo list about 5.
     */
    public static LiveData<Pair<Integer, Integer>> create(LiveData<Integer> mutableIndex, final AbstractPhotoList photoList, final int baseIndex) {
        return Transformations.map(mutableIndex, new Function<Integer, Pair<Integer, Integer>>() {
            @Override
            public Pair<Integer, Integer> apply(Integer index) {
                return Pair.create(photoList.indexOfIndex(index+baseIndex),photoList.totalCountOfIndex(index+baseIndex));
            }
        });
    }
}
