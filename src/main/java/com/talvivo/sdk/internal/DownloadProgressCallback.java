/*
 * Forwards the download core's progress reports to the item callback's activity.
 */
package com.talvivo.sdk.internal;

import pulldownload.ProgressDelegate;

/**
 * Hands each download step, reported on another thread, to the UI thread.
 */
class DownloadProgressCallback implements ProgressDelegate {
    final ItemFullCallback itemCallback;

    DownloadProgressCallback(ItemFullCallback itemCallback) {
        this.itemCallback = itemCallback;
    }

    @Override
    public void onProgress(long downloaded, long total) {
        // Each step gets its own DownloadProgressRunnable carrying that step's counts.
        itemCallback.activity.runOnUiThread(new DownloadProgressRunnable(this, downloaded, total));
    }
}
