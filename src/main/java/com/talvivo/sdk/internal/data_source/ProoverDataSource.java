/*
 * Paging source for the proover directory. Paging calls loadInitial, then loadAfter with each key
 * a page hands on, and both go through load, which asks Proovers.getList for one window of
 * results. Only the initial load posts LOADING and then EMPTY or LIST to the shared state
 * LiveData. Failures go to the shared error emitter. The search text lives in a field, so a new
 * text applies from the next load on.
 */
package com.talvivo.sdk.internal.data_source;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.PageKeyedDataSource;

import com.talvivo.sdk.internal.SingleLiveEvent;
import com.talvivo.sdk.internal.data_source.factory.SearchableDataFactory;
import com.talvivo.sdk.internal.models.IProover;
import com.talvivo.sdk.internal.models.WPProover;

import java.util.ArrayList;
import java.util.List;

import proovers.ListDelegate;
import proovers.Proovers;

/**
 * Pages the proover directory for a search text. A page's key is its offset; the next key is null
 * once the directory has no more.
 */
public class ProoverDataSource
        extends
        PageKeyedDataSource<Integer, IProover> {

    /// Variables

    private final SingleLiveEvent<Throwable> errorEmitter;
    /**
     * Passed in and observed elsewhere; this source only posts to it.
     */
    private final MutableLiveData<SearchableDataFactory.State> state;
    private String search;

    /// Initializers

    public ProoverDataSource(SingleLiveEvent<Throwable> errorEmitter, MutableLiveData<SearchableDataFactory.State> state, String search) {
        this.errorEmitter = errorEmitter;
        this.state = state;
        this.search = search;
    }

    /// Functions

    public void setSearch(String search) {
        // Pages already loaded keep the old text; a fresh list needs a new source or an
        // invalidation.
        this.search = search;
    }

    /// PageKeyedDataSource

    @Override
    public void loadInitial(@NonNull LoadInitialParams<Integer> params, @NonNull LoadInitialCallback<Integer, IProover> callback) {
        // postValue, because load completes off the main thread.
        state.postValue(SearchableDataFactory.State.LOADING);
        load(0, params.requestedLoadSize, (page, next) -> {
            // Only the first page decides between EMPTY and LIST; later pages never change the
            // state.
            state.postValue(page.isEmpty() ? SearchableDataFactory.State.EMPTY : SearchableDataFactory.State.LIST);
            // The previous key is null because no page comes before offset 0.
            callback.onResult(page, null, next);
        });
    }

    @Override
    public void loadAfter(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, IProover> callback) {
        // Later pages pass their results straight through, with no state change.
        load(params.key, params.requestedLoadSize, callback::onResult);
    }

    @Override
    public void loadBefore(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, IProover> callback) {
        // Pages start at offset 0: there is nothing before the first one.
    }

    /// Utilities

    private interface PageReceiver {
        /**
         * A null nextKey means there are no more pages.
         */
        void onPage(List<IProover> page, Integer nextKey);
    }

    /**
     * The directory answers on its own thread; an error goes to the emitter and ends the load.
     */
    private void load(int offset, int limit, PageReceiver receiver) {
        Proovers.getList(search, offset, limit, new ListDelegate() {
            @Override
            public void onProoversFindError(Exception e) {
                errorEmitter.postValue(e);
            }

            @Override
            public void onProoversFindSuccess(proovers.List list) {
                List<IProover> page = new ArrayList<>();
                // The directory list reports its size as a long, so the index is a long too.
                for (long i = 0; i < list.size(); i++) {
                    page.add(new WPProover(list.get(i)));
                }
                // The next key is this offset plus the items actually received: offset 20 with 20
                // items gives 40, and a shorter page moves exactly past what arrived.
                receiver.onPage(page, list.getHaveMore() ? offset + page.size() : null);
            }
        });
    }
}
