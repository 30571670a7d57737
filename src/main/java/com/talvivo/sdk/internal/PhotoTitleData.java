/*
 * Maps a live photo to its translated title from getTitleTr, giving an empty string when the photo
 * is null.
 */
package com.talvivo.sdk.internal;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

public class PhotoTitleData {

    public static LiveData<String> create(LiveData<AbstractPhoto> source) {
        return Transformations.map(source, new Function<AbstractPhoto, String>() {
            @Override
            public String apply(AbstractPhoto _photo) {
                return _photo == null ? "" : _photo.getTitleTr();
            }
        });
    }


}
