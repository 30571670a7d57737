/*
 * Minimal binding that exposes no views of its layout and reserves no observable-field slots.
 */
package com.talvivo.sdk.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class WprvActivityDoubleAuthWebViewBindingImpl extends ViewDataBinding {
    public WprvActivityDoubleAuthWebViewBindingImpl(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
