/*
 * Concrete row binding; both view lookups come from its parent.
 */
package com.talvivo.sdk.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class WprvRowAnnotationDamageBindingImpl extends WprvRowAnnotationDamageBinding {
    public WprvRowAnnotationDamageBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
