/*
 * Bare layout binding holding just the root view, observing no fields.
 */
package com.talvivo.sdk.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class WprvEmptyViewBindingImpl extends ViewDataBinding {
    public WprvEmptyViewBindingImpl(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
