/*
 * Default BitmapLoader failure callback that shows the generic error text in a long, centred
 * toast.
 */
package com.talvivo.sdk.internal;

import android.content.Context;

import com.talvivo.sdk.R;

/**
 * Tells the user with a toast that a photo could not be shown.
 */
public class StdBitmapLoaderFailListener implements BitmapLoader.FailListener {

    private final Context context;

    public StdBitmapLoaderFailListener(Context context) {
        this.context = context;
    }

    @Override
    public void onLoadFailed(AbstractPhoto photo, int index, Exception e) {
        // The photo, index and exception are not used; every failure gives the same message.
        ToastUtil.showLongCenter(context, context.getString(R.string.wprv_global_error));
    }
}
