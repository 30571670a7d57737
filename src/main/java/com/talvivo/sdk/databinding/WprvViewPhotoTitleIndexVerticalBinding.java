/*
 * Holds the views of the vertical photo caption, each looked up by id with the same ids as the
 * horizontal one: a background layout, a final tag, the title and the index/total text. Nothing is
 * observed, so callers set every value.
 */
package com.talvivo.sdk.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talvivo.sdk.R;

public abstract class WprvViewPhotoTitleIndexVerticalBinding extends ViewDataBinding {
    public final LinearLayout background;
    public final TextView tvTagFinal;
    public final TextView tvTitle;
    public final TextView tvIndexTotal;

    protected WprvViewPhotoTitleIndexVerticalBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        background = root.findViewById(R.id.background);
        tvTagFinal = root.findViewById(R.id.tv_tag_final);
        tvTitle = root.findViewById(R.id.tv_title);
        tvIndexTotal = root.findViewById(R.id.tv_index_total);
    }
}
