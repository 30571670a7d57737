/*
 * Converts density-independent pixels to pixels with the given resources' display metrics, e.g.
 * 10dp at density 2.0 gives 20 pixels.
 */
package com.talvivo.sdk.internal;

import android.content.res.Resources;
import android.util.TypedValue;

public class DimenUtil {

    private DimenUtil() {
    }

    public static float dpToPix(Resources resources, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics());
    }
}
