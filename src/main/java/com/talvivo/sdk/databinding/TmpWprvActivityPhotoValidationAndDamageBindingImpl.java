/*
 * Minimal binding for its layout that exposes no child views and reports zero observable fields to
 * the base class.
 */
package com.talvivo.sdk.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TmpWprvActivityPhotoValidationAndDamageBindingImpl extends ViewDataBinding {
    public TmpWprvActivityPhotoValidationAndDamageBindingImpl(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
