/*
 * Receives the result of fetching an item's full data for ImportFromFleetActivity. An error closes
 * the progress dialog, shows an error and clears isImporting. On success, an import that is not
 * cancelled downloads the item, with progress reported through DownloadProgressCallback, and waits
 * for it on a new thread before handleFullItem. Any other success goes straight to handleFullItem,
 * which updates the report or drops a cancelled result. Nothing is done once the activity is
 * destroyed.
 */
package com.talvivo.sdk.internal;

import com.talvivo.sdk.R;

import items.FullDelegate;
import items.Struct;

class ItemFullCallback implements FullDelegate {
    final ImportFromFleetActivity activity;
    final boolean doImport;

    ItemFullCallback(ImportFromFleetActivity activity, boolean doImport) {
        this.activity = activity;
        this.doImport = doImport;
    }

    @Override
    public void onFullError(final Exception e) {
        // Any fetch error gets the same generic message; the exception itself is not shown.
        if (!activity.isDestroyed) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (activity.progressDialog.isShowing()) {
                        activity.progressDialog.dismiss();
                    }
                    ErrorDisplayer.displayError(activity, activity.getString(R.string.wprv_global_error), activity.getString(R.string.wprv_global_error));
                    activity.isImporting = false;
                }
            });
        }
    }

    @Override
    public void onFullSuccess(final Struct item) {
        if (!activity.isDestroyed) {
            // A cancel pressed while the full item was loading skips the download; handleFullItem
            // then sees the matching id and clears the cancel state.
            if (doImport && activity.importingId != item.getId()) {
                final pulldownload.Struct download = item.download(new DownloadProgressCallback(this));

                // waits() blocks until the download ends, so it runs off the thread that delivered
                // this result.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // A true result counts as a finished download; anything else is reported
                        // as a network error.
                        if (download.waits()) {
                            activity.handleFullItem(item, doImport);
                        } else {
                            if (activity.progressDialog.isShowing()) {
                                activity.progressDialog.dismiss();
                            }
                            ErrorDisplayer.displayError(activity, activity.getString(R.string.wprv_global_error), activity.getString(R.string.wprv_global_error_network));
                            activity.isImporting = false;
                        }
                    }
                }).start();
            } else {
                activity.handleFullItem(item, doImport);
            }
        }
    }
}
