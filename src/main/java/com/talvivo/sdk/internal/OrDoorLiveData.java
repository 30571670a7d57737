/*
 * Boolean MediatorLiveData that emits the OR of two sources. A source that is null or has not
 * emitted yet counts as false.
 */
package com.talvivo.sdk.internal;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

public class OrDoorLiveData extends MediatorLiveData<Boolean> {
    private Boolean first, second;

    public OrDoorLiveData(LiveData<Boolean> a, LiveData<Boolean> b) {
        addSource(a, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                first = aBoolean;
                // Each emission from either source publishes again, even when the result is
                // unchanged. Example: a emits true while b has not emitted, so true OR false gives
                // true.
                setValue(first != null && first || second != null && second);
            }
        });
        addSource(b, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                second = aBoolean;
                setValue(first != null && first || second != null && second);
            }
        });
    }
}
