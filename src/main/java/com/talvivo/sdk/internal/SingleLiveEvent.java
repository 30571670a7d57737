/*
 * Wraps every observer in a guard that lets only the first delivery through after each setValue,
 * using one pending flag shared by all the wrappers.
 */
package com.talvivo.sdk.internal;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A LiveData for events: each value set is delivered once, to the first observer that sees it,
 * and not again on a new subscription or a configuration change.
 */
public class SingleLiveEvent<T> extends MutableLiveData<T> {

    /**
     * True from a setValue until the first wrapper delivers that value.
     */
    private final AtomicBoolean pending = new AtomicBoolean(false);

    @MainThread
    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        super.observe(owner, once(observer));
    }

    @MainThread
    @Override
    public void observeForever(@NonNull Observer<? super T> observer) {
        super.observeForever(once(observer));
    }

    @MainThread
    @Override
    public void setValue(T value) {
        // Set before super.setValue so the wrappers called during delivery see it; postValue ends
        // in setValue on the main thread, so it sets the flag too.
        pending.set(true);
        super.setValue(value);
    }

    private Observer<T> once(Observer<? super T> observer) {
        return value -> {
            // compareAndSet tests and clears in one step, so two wrappers cannot both deliver one
            // value. Example: a subscriber added after delivery receives the replayed value with
            // pending false and drops it.
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(value);
            }
        };
    }
}
