/*
 * Holds the views of the start block, each looked up by id in the root: the clickable start
 * layout, its label and a subtitle. No variables are observed, so callers set the texts and attach
 * the click handling.
 */
package com.talvivo.sdk.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talvivo.sdk.R;

public abstract class WprvViewStartPhotoscanBinding extends ViewDataBinding {
    public final LinearLayout butStart;
    public final TextView tvStart;
    public final TextView tvSubtitle;

    protected WprvViewStartPhotoscanBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        butStart = root.findViewById(R.id.but_start);
        tvStart = root.findViewById(R.id.tv_start);
        tvSubtitle = root.findViewById(R.id.tv_subtitle);
    }
}
