/*
 * Concrete scan screen binding; every view lookup it needs is done by its parent.
 */
package com.talvivo.sdk.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class WprvActivityPhotoScanBindingImpl extends WprvActivityPhotoScanBinding {
    public WprvActivityPhotoScanBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
