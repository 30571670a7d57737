/*
 * Caches a list picker dialog's views: title, list, search field, and the validate and close
 * buttons, each looked up once by id from the root. Nothing is observed, and this class sets no
 * adapter, text or listeners on any of them.
 */
package com.talvivo.sdk.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talvivo.sdk.R;

public abstract class WprvDialogInfoListPickerBinding extends ViewDataBinding {
    public final TextView tvTitle;
    public final RecyclerView recyclerView;
    public final Button validationButton;
    public final Button butClose;
    public final EditText etSearch;

    protected WprvDialogInfoListPickerBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        tvTitle = root.findViewById(R.id.tv_title);
        recyclerView = root.findViewById(R.id.recycler_view);
        validationButton = root.findViewById(R.id.validation_button);
        butClose = root.findViewById(R.id.but_close);
        etSearch = root.findViewById(R.id.et_search);
    }
}
