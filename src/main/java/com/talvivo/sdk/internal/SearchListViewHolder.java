/*
 * Base for data-bound search lists. Subclasses supply the adapter, and result pages pass straight
 * through to it: setList for a new search, addList for more of the same one.
 */
package com.talvivo.sdk.internal;

import android.content.Context;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import java.util.List;

/**
 * Bindable state of a searchable list. Any new search text, typed in the bound field or set after
 * a scan, asks the listener for a new search; creating the holder asks for the first page.
 */
public abstract class SearchListViewHolder<M, A extends LoadableListAdapter<M>> extends BaseObservable {
    protected final SearchListener mListener;
    /**
     * Starts empty, so the constructor's first search is for the empty text.
     */
    private String searchedText = "";

    public SearchListViewHolder(Context c, SearchListener listener) {
        this.mListener = listener;
        // Runs inside the constructor, before any subclass has finished its own construction, so
        // the listener must not reach the adapter synchronously here.
        listener.onSearch(searchedText);
    }

    public abstract A getAdapter();

    public void setList(List<M> models, boolean hasMore) {
        getAdapter().setList(models, hasMore);
    }

    public void addList(List<M> models, boolean hasMore) {
        getAdapter().addList(models, hasMore);
    }

    @Bindable
    public String getSearchedText() {
        return searchedText;
    }

    public void setSearchText(String text) {
        searchedText = text;
        // Searches again even when the text is unchanged.
        mListener.onSearch(text);
    }
}
