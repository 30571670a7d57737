/*
 * Concrete code entry binding that inherits both view lookups from its parent.
 */
package com.talvivo.sdk.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class WprvActivityScanBarCodeBindingImpl extends WprvActivityScanBarCodeBinding {
    public WprvActivityScanBarCodeBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
