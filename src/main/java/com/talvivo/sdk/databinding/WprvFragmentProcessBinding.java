/*
 * Exposes only the layout's frame container, found once by id; the layout has no variables and no
 * observed slots.
 */
package com.talvivo.sdk.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talvivo.sdk.R;

public abstract class WprvFragmentProcessBinding extends ViewDataBinding {
    public final FrameLayout container;

    protected WprvFragmentProcessBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        container = root.findViewById(R.id.container);
    }
}
