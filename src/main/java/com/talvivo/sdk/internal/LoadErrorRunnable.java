/*
 * Handles a failed load-more request: it unblocks further loading, closes the pending load with an
 * empty page and shows the error message.
 */
package com.talvivo.sdk.internal;

import com.talvivo.sdk.R;

import java.util.ArrayList;

class LoadErrorRunnable implements Runnable {
    final LoadMoreCallback callback;
    final Exception exception;

    LoadErrorRunnable(LoadMoreCallback callback, Exception exception) {
        this.callback = callback;
        this.exception = exception;
    }

    @Override
    public void run() {
        callback.activity.isLoadingMore = false;
        // Adding an empty list with haveMore false ends the loading state without adding rows.
        callback.activity.listViewHolder.addList(new ArrayList<>(), false);
        ErrorDisplayer.displayError(callback.activity, callback.activity.getString(R.string.wprv_global_error), exception.getMessage());
    }
}
