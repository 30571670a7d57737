/*
 * Concrete photo viewer binding that relies entirely on the view lookups done by its parent class.
 */
package com.talvivo.sdk.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class WprvActivityInitialPhotoViewerBindingImpl extends WprvActivityInitialPhotoViewerBinding {
    public WprvActivityInitialPhotoViewerBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
