/*
 * Wraps a root view and binding component for data binding; passing 0 to ViewDataBinding declares
 * no observed fields.
 */
package com.talvivo.sdk.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class WprvViewLoadMoreBindingImpl extends ViewDataBinding {
    public WprvViewLoadMoreBindingImpl(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
