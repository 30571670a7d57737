/*
 * Turns a live photo into a live orientation code by mapping the photo's orientation text to one
 * of three constants.
 */
package com.talvivo.sdk.internal;

import android.text.TextUtils;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

public class PhotoOrientationLiveData {

    public static final int ORIENTATION_LANDSCAPE = 2;
    public static final int ORIENTATION_PORTRAIT = 1;
    public static final int ORIENTATION_FREE = 666;

    private PhotoOrientationLiveData() {
    }

    /**
     * The match is exact and case-sensitive. "landscape" gives ORIENTATION_LANDSCAPE and
     * "portrait" gives ORIENTATION_PORTRAIT. A null photo, empty text or any other value stays
     * ORIENTATION_FREE.
     */
    public static LiveData<Integer> get(LiveData<AbstractPhoto> source) {
        return Transformations.map(source, new Function<AbstractPhoto, Integer>() {
            @Override
            public Integer apply(AbstractPhoto _photo) {
                int tmpOrientation =  ORIENTATION_FREE;
                if (_photo != null && !TextUtils.isEmpty(_photo.getOrientation())) {
                    if (_photo.getOrientation().equals("landscape")) {
                        tmpOrientation = ORIENTATION_LANDSCAPE;
                    } else if (_photo.getOrientation().equals("portrait")){
                        tmpOrientation = ORIENTATION_PORTRAIT;
                    }
                }
                return tmpOrientation;
            }
        });
    }


}
