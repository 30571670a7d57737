/*
 * A searchable, load-more list whose rows come from an ItemAdapter that routes imports to the
 * given listener.
 */
package com.talvivo.sdk.internal;

import android.content.Context;

import items.Struct;

public class ItemListViewHolder extends LoadMoreSearchListViewHolder<Struct, ItemAdapter> {
    private final ItemAdapter adapter;

    public ItemListViewHolder(Context c, SearchListener listener, LoadMoreListener loadMoreListener, OnImportListener<Struct> importListener) {
        super(c, listener, loadMoreListener);
        // The adapter is created once per holder and returned on every getAdapter call.
        this.adapter = new ItemAdapter(c, importListener);
    }

    @Override
    public ItemAdapter getAdapter() {
        return adapter;
    }
}
