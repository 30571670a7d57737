/*
 * Reports whether the initial mini photo should show. For a report that is a dropoff and not a
 * dropin, it follows the main photo: true when that photo has an initial picture and is not
 * locked, with null photos keeping the last value. Any other report, or none, gives false once.
 */
package com.talvivo.sdk.internal;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import com.talvivo.sdk.internal.models.IReport;

public class InitialMiniPhotoVisibility extends MediatorLiveData<Boolean> {

    public InitialMiniPhotoVisibility(final IReport report, final LiveData<AbstractPhoto> mainPhotoData) {
        if (report != null && !report.isDropin() && report.getDropoff()) {
            addSource(mainPhotoData, new Observer<AbstractPhoto>() {
                @Override
                public void onChanged(@Nullable AbstractPhoto mainPhoto) {
                    if (mainPhoto != null) {
                        setValue(mainPhoto.hasInitialPicture() && !mainPhoto.isLock());
                    }
                }
            });
        } else {
            setValue(false);
        }
    }
}
