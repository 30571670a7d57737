/*
 * Holds the views of one item row, each looked up by id in the root, together with the
 * ItemViewModel that a subclass pushes into them once setVm has been called.
 */
package com.talvivo.sdk.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talvivo.sdk.R;
import com.talvivo.sdk.internal.ItemViewModel;

public abstract class WprvViewItemItemBinding extends ViewDataBinding {
    public final ImageView imgPlaceholder;
    public final ImageView imgPreview;
    public final TextView tvField1;
    public final TextView tvField3;
    public final TextView tvField4;
    /**
     * Written only by setVm and read each time the bindings run.
     */
    protected ItemViewModel mVm;

    protected WprvViewItemItemBinding(DataBindingComponent component, View root) {
        // The 1 reserves one observed local field; the subclass registers the view model in slot 0
        // so that changes to it schedule a rebind.
        super(component, root, 1);
        imgPlaceholder = root.findViewById(R.id.img_placeholder);
        imgPreview = root.findViewById(R.id.img_preview);
        tvField1 = root.findViewById(R.id.tv_field1);
        tvField3 = root.findViewById(R.id.tv_field3);
        tvField4 = root.findViewById(R.id.tv_field4);
    }

    public abstract void setVm(ItemViewModel vm);
}
