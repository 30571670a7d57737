/*
 * Screen that hands a bar code string back to its caller through the activity result.
 */
package com.talvivo.sdk.internal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.talvivo.sdk.R;
import com.talvivo.sdk.databinding.WprvActivityScanBarCodeBinding;

/**
 * Reads a bar code and returns it as BARCODE_RESULT with RESULT_OK. The camera decoder is a device
 * library that is not part of this build: this stand-in screen has a text field where the code is
 * entered and a button that returns it.
 */
public class ScanBarCodeActivity extends AppCompatActivity {
    /**
     * Key of the extra the caller reads from its result intent.
     */
    public static final String BARCODE_RESULT = "BarcodeResult";

    public static Intent getIntent(Context context) {
        return new Intent(context, ScanBarCodeActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept in a final local so the click lambda can read the text field.
        final WprvActivityScanBarCodeBinding binding = DataBindingUtil.setContentView(this, R.layout.wprv_activity_scan_bar_code);
        binding.butValidate.setOnClickListener(v -> {
            // The text is returned as typed, even when empty; leaving with back gives
            // RESULT_CANCELED with no extra.
            setResult(RESULT_OK, new Intent().putExtra(BARCODE_RESULT, binding.etCode.getText().toString()));
            finish();
        });
    }
}
