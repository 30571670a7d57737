/*
 * Wraps its layout's root view in a ViewDataBinding with no observed variables, view fields or
 * bindings of its own.
 */
package com.talvivo.sdk.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class WprvViewInfoVinScanBindingImpl extends ViewDataBinding {
    public WprvViewInfoVinScanBindingImpl(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
