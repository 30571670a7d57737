/*
 * A dialog fragment whose title and message are string resources, with OK opening the system
 * details page of this app and Cancel only closing it.
 */
package com.talvivo.sdk.internal;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.fragment.app.DialogFragment;

import com.talvivo.sdk.R;

/**
 * Explains a missing permission and offers the app's settings page, where it can be granted.
 */
public class GoToSettingsDialog extends DialogFragment {

    private static final String TITLE = "TITLE", MESSAGE = "MESSAGE";

    /**
     * The system recreates fragments through this constructor, and the restored arguments carry
     * the title and message over.
     */
    public GoToSettingsDialog() {
    }

    public GoToSettingsDialog(int titleRes, int messageRes) {
        Bundle args = new Bundle();
        args.putInt(TITLE, titleRes);
        args.putInt(MESSAGE, messageRes);
        setArguments(args);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A dialog built with the empty constructor and never given arguments fails here in
        // requireArguments. The "package" URI points the settings intent at this app's own page.
        return new AlertDialog.Builder(requireContext(), R.style.WprvAlertDialog)
                .setTitle(requireArguments().getInt(TITLE))
                .setMessage(requireArguments().getInt(MESSAGE))
                .setPositiveButton(R.string.wprv_global_ok, (dialog, which) -> startActivity(
                        new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", requireContext().getPackageName(), null))))
                .setNegativeButton(R.string.wprv_global_cancel, null)
                .create();
    }
}
