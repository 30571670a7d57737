/*
 * Concrete list picker binding that adds nothing beyond the lookups in its parent.
 */
package com.talvivo.sdk.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class WprvDialogInfoListPickerBindingImpl extends WprvDialogInfoListPickerBinding {
    public WprvDialogInfoListPickerBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
