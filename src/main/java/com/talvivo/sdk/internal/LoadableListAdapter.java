/*
 * Holds the rows of a paged RecyclerView. setList replaces the whole list, addList appends one
 * page, and each records whether another page follows.
 */
package com.talvivo.sdk.internal;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter over a list that is filled page by page. hasMore tells whether the source has another
 * page after the last one received.
 */
public abstract class LoadableListAdapter<M> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<M> list = new ArrayList<>();
    private boolean hasMore;

    public List<M> getList() {
        return list;
    }

    public boolean hasMore() {
        return hasMore;
    }

    public void setList(List<M> models, boolean hasMore) {
        list.clear();
        list.addAll(models);
        this.hasMore = hasMore;
        // The whole list changed, so every row is rebound.
        notifyDataSetChanged();
    }

    public void addList(List<M> models, boolean hasMore) {
        int start = list.size();
        list.addAll(models);
        this.hasMore = hasMore;
        // Only the new rows are announced, e.g. 20 held and 10 added gives positions 20 to 29; an
        // empty page announces a range of 0.
        notifyItemRangeInserted(start, models.size());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
