/*
 * Builds paged proover data sources and debounces search changes. create binds a new
 * ProoverDataSource to the current search, the shared error emitter and the shared state;
 * setSearch updates the text, posts LOADING and restarts a 500 ms timer that invalidates the
 * latest source, so a burst of calls ends in one invalidation.
 */
package com.talvivo.sdk.internal.data_source.factory;

import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;

import com.talvivo.sdk.internal.SingleLiveEvent;
import com.talvivo.sdk.internal.data_source.ProoverDataSource;
import com.talvivo.sdk.internal.models.IProover;

import java.util.Timer;
import java.util.TimerTask;

public final class ProoverDataFactory
        extends
        SearchableDataFactory<IProover> {

    /// Variables

    public MutableLiveData<SearchableDataFactory.State> state;

    private final SingleLiveEvent<Throwable> errorEmitter;

    private ProoverDataSource dataSource;

    private String search;
    private Timer timer;

    /// Initializers

    public ProoverDataFactory(SingleLiveEvent<Throwable> mErrorEventEmitter) {
        super();
        errorEmitter = mErrorEventEmitter;
        timer = new Timer();
        search = "";
        state = new MutableLiveData<>();
    }

    /// Functions

    @Override
    public DataSource<Integer, IProover> create() {
        // Each invalidation leads the paging library to call create again, and the new source
        // picks up the latest search text.
        dataSource = new ProoverDataSource(errorEmitter, state, search);
        return dataSource;
    }

    @Override
    public void invalidate() {
        if (dataSource != null) {
            dataSource.invalidate();
        }
    }

    @Override
    public void setSearch(String search) {
        this.search = search;
        if (dataSource != null) {
            dataSource.setSearch(search);
        }

        // Initialize the debouncer
        state.postValue(State.LOADING);
        // A cancelled Timer rejects new tasks, so the old one is cancelled, dropping any pending
        // invalidation, and then replaced before scheduling.
        timer.cancel();
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The field is read when the timer fires, so this invalidates whichever source
                // create produced last, if any.
                invalidate();
            }
        }, 500);
    }
}
