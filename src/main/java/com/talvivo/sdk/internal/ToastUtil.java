/*
 * Shows a long toast centred on the screen.
 */
package com.talvivo.sdk.internal;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

public class ToastUtil {

    public static void showLongCenter(Context context, String text) {
        Toast toast = Toast.makeText(context, text, Toast.LENGTH_LONG);
        // Set before show; recent Android versions ignore gravity on text toasts.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
