/*
 * Receives one page of fleet items, or an error, from the core and posts the result to the
 * activity's UI thread.
 */
package com.talvivo.sdk.internal;

import items.List;
import items.ListDelegate;

/**
 * Answer to a page request made at offset count. It arrives on another thread and is handed to
 * the UI thread.
 */
class LoadMoreCallback implements ListDelegate {
    final ImportFromFleetActivity activity;
    /**
     * The number of items already held when the page was asked for; the runnables read it.
     */
    final long count;

    LoadMoreCallback(ImportFromFleetActivity activity, long count) {
        this.activity = activity;
        this.count = count;
    }

    @Override
    public void onItemsFindError(Exception e) {
        // Both outcomes are posted, since the core answers on a thread that may not touch views.
        activity.runOnUiThread(new LoadErrorRunnable(this, e));
    }

    @Override
    public void onItemsFindsuccess(List l) {
        activity.runOnUiThread(new LoadSuccessRunnable(this, l));
    }
}
