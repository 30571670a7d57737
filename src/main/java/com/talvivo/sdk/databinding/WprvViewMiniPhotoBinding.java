/*
 * Holds the photo image and title views of a single miniature, looked up by id in the root; the 0
 * means no variables are observed.
 */
package com.talvivo.sdk.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talvivo.sdk.R;

public abstract class WprvViewMiniPhotoBinding extends ViewDataBinding {
    public final ImageView ivPhoto;
    public final TextView tvTitle;

    protected WprvViewMiniPhotoBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        ivPhoto = root.findViewById(R.id.iv_photo);
        tvTitle = root.findViewById(R.id.tv_title);
    }
}
