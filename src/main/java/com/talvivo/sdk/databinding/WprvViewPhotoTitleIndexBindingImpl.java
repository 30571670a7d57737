package com.talvivo.sdk.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Adds nothing to its parent binding beyond a public constructor.
 */
public class WprvViewPhotoTitleIndexBindingImpl extends WprvViewPhotoTitleIndexBinding {
    public WprvViewPhotoTitleIndexBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
