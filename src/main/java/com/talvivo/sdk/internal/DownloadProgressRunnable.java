/*
 * Turns a download progress report into a percentage on the import activity's progress dialog,
 * skipped once a cancel is pending or the activity is destroyed.
 */
package com.talvivo.sdk.internal;

class DownloadProgressRunnable implements Runnable {
    final DownloadProgressCallback callback;
    final long downloaded;
    final long total;

    DownloadProgressRunnable(DownloadProgressCallback callback, long downloaded, long total) {
        this.callback = callback;
        this.downloaded = downloaded;
        this.total = total;
    }

    @Override
    public void run() {
        if (callback.itemCallback.activity.importingId == -1 && !callback.itemCallback.activity.isDestroyed) {
            // Float division keeps the fraction before it is scaled to the dialog's 0–100 range,
            // so 512 of 2048 bytes gives 0.25 × 100 = 25.
            callback.itemCallback.activity.progressDialog.setProgress((int) ((float) downloaded / (float) total * 100));
        }
    }
}
