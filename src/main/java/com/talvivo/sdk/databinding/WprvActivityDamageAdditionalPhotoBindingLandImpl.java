/*
 * Bare binding for this layout variant: only the root is kept, and zero observable fields are
 * declared.
 */
package com.talvivo.sdk.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class WprvActivityDamageAdditionalPhotoBindingLandImpl extends ViewDataBinding {
    public WprvActivityDamageAdditionalPhotoBindingLandImpl(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
