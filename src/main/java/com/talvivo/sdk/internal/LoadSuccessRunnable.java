/*
 * Appends a page of load-more results to the list and clears the loading flag.
 */
package com.talvivo.sdk.internal;

import items.List;

class LoadSuccessRunnable implements Runnable {
    final LoadMoreCallback callback;
    final List list;

    LoadSuccessRunnable(LoadMoreCallback callback, List list) {
        this.callback = callback;
        this.list = list;
    }

    @Override
    public void run() {
        callback.activity.isLoadingMore = false;
        // The page is kept only if the list size still equals the offset it was requested from:
        // with count 20 and 20 rows it is appended, but if a new search has set the list to 10
        // rows it is dropped.
        if (callback.count == callback.activity.listViewHolder.getAdapter().getList().size()) {
            callback.activity.listViewHolder.addList(GoListHelper.getItemList(list), list.getHaveMore());
        }
    }
}
