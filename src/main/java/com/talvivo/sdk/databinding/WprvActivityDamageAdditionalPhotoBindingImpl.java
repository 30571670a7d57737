/*
 * Binding for its layout that keeps just the root view and registers zero observable fields with
 * the base class.
 */
package com.talvivo.sdk.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class WprvActivityDamageAdditionalPhotoBindingImpl extends ViewDataBinding {
    public WprvActivityDamageAdditionalPhotoBindingImpl(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
