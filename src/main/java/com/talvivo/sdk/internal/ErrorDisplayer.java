/*
 * Shows an alert with a title, a message and an OK button on the activity's UI thread.
 */
package com.talvivo.sdk.internal;

import android.app.Activity;
import android.app.AlertDialog;

import com.talvivo.sdk.R;

public class ErrorDisplayer {

    /**
     * Shows an error alert. It may be called from any thread: the alert is shown on the UI thread,
     * and not at all once the activity is finishing.
     */
    public static void displayError(final Activity activity, final String title, final String message) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Checked inside the posted run rather than before posting, since the activity may
                // start finishing in between.
                if (activity.isFinishing()) {
                    return;
                }
                // The OK button has no listener; pressing it only dismisses the alert.
                new AlertDialog.Builder(activity, R.style.WprvAlertDialog)
                        .setTitle(title)
                        .setMessage(message)
                        .setPositiveButton(R.string.wprv_global_ok, null)
                        .show();
            }
        });
    }
}
