/*
 * Bare binding that exposes none of its layout's views and reserves zero observable slots.
 */
package com.talvivo.sdk.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class WprvActivityPlatescannerFleetBindingImpl extends ViewDataBinding {
    public WprvActivityPlatescannerFleetBindingImpl(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
