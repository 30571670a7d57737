/*
 * Layout binding that holds just the root view and declares zero observable fields.
 */
package com.talvivo.sdk.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class WprvLayoutInitialMiniatureBindingImpl extends ViewDataBinding {
    public WprvLayoutInitialMiniatureBindingImpl(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
