/*
 * Concrete container binding that relies wholly on its parent's single lookup.
 */
package com.talvivo.sdk.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class WprvFragmentProcessBindingImpl extends WprvFragmentProcessBinding {
    public WprvFragmentProcessBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
