/*
 * Row binding holding the damage label and a checkbox, both found once by id when the row is
 * bound; it declares no variables, so every value is set from outside.
 */
package com.talvivo.sdk.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talvivo.sdk.R;

public abstract class WprvRowAnnotationDamageBinding extends ViewDataBinding {
    public final TextView tvDamage;
    public final CheckBox annotationDamageMultipleCheckbox;

    protected WprvRowAnnotationDamageBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        tvDamage = root.findViewById(R.id.tv_damage);
        annotationDamageMultipleCheckbox = root.findViewById(R.id.annotation_damage_multiple_checkbox);
    }
}
