/*
 * Finds the code entry field and the validate button once by id; the layout holds no variables, so
 * no slots are observed.
 */
package com.talvivo.sdk.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talvivo.sdk.R;

public abstract class WprvActivityScanBarCodeBinding extends ViewDataBinding {
    public final EditText etCode;
    public final Button butValidate;

    protected WprvActivityScanBarCodeBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        etCode = root.findViewById(R.id.et_code);
        butValidate = root.findViewById(R.id.but_validate);
    }
}
