/*
 * Concrete form of the web view binding; it adds nothing to the lookups its parent does.
 */
package com.talvivo.sdk.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class WprvActivityInfoWebViewBindingImpl extends WprvActivityInfoWebViewBinding {
    public WprvActivityInfoWebViewBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
