/*
 * Holds the views of a miniature that compares two pictures side by side, an initial one and a
 * final one, under one title, all looked up by id; no variables are observed.
 */
package com.talvivo.sdk.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talvivo.sdk.R;

public abstract class WprvViewMiniPhotoDuoCompareBinding extends ViewDataBinding {
    public final ImageView ivInitial;
    public final ImageView ivFinal;
    public final TextView tvTitle;

    protected WprvViewMiniPhotoDuoCompareBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        ivInitial = root.findViewById(R.id.iv_initial);
        ivFinal = root.findViewById(R.id.iv_final);
        tvTitle = root.findViewById(R.id.tv_title);
    }
}
