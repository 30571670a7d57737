/*
 * Combines two LiveData sources through MediatorLiveData so that an observer sees a single
 * Boolean, which is true only while the latest values of both sources are true.
 */
package com.talvivo.sdk.internal;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

/**
 * Emits the AND of two Boolean sources. A source that has not emitted yet, or emitted null, counts
 * as false.
 */
public class AndDoorLiveData extends MediatorLiveData<Boolean> {
    private Boolean first, second;

    public AndDoorLiveData(LiveData<Boolean> a, LiveData<Boolean> b) {
        addSource(a, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                first = aBoolean;
                // Both handlers recompute from the latest value of each side. For example, if a
                // emits true while b has not emitted, the result is false; when b then emits true,
                // it becomes true. The sources are observed only while this has active observers.
                setValue(first != null && first && second != null && second);
            }
        });
        addSource(b, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                second = aBoolean;
                setValue(first != null && first && second != null && second);
            }
        });
    }
}
