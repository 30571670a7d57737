/*
 * Non-instantiable holder for the colour lookups shared by the report screens.
 */
package com.talvivo.sdk.internal;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.talvivo.sdk.R;
import com.talvivo.sdk.internal.models.IReport;

public class WPTheme {

    private WPTheme() {
    }

    /**
     * The colour that tints a report's main actions; every report uses the primary colour.
     */
    public static int getMainTint(Context context, IReport report) {
        // Resolved from resources on each call, so it follows the context's theme, night mode
        // included.
        return ContextCompat.getColor(context, R.color.wprv_primary);
    }
}
