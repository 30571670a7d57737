/*
 * Bare binding for its layout that keeps the root and observes no fields.
 */
package com.talvivo.sdk.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class WprvFragmentReportBindingImpl extends ViewDataBinding {
    public WprvFragmentReportBindingImpl(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
