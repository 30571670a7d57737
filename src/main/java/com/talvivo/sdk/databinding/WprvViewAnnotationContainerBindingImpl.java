/*
 * Wraps the root view of its layout in a ViewDataBinding that observes no variables and binds
 * nothing itself.
 */
package com.talvivo.sdk.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class WprvViewAnnotationContainerBindingImpl extends ViewDataBinding {
    public WprvViewAnnotationContainerBindingImpl(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
