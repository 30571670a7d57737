/*
 * Base for the search input layout: it finds the text field and the scan icon once by id and keeps
 * the bound vm in mVm. One observable slot is reserved, which the subclass fills with the vm in
 * setVm.
 */
package com.talvivo.sdk.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talvivo.sdk.R;
import com.talvivo.sdk.internal.SearchListViewHolder;

public abstract class WprvSearchInputBinding extends ViewDataBinding {
    public final EditText etSearch;
    public final ImageView butScan;
    /**
     * Read by the subclass's text watcher and by executeBindings; it is null until setVm runs.
     */
    protected SearchListViewHolder<?, ?> mVm;

    protected WprvSearchInputBinding(DataBindingComponent component, View root) {
        super(component, root, 1);
        etSearch = root.findViewById(R.id.et_search);
        butScan = root.findViewById(R.id.but_scan);
    }

    public abstract void setVm(SearchListViewHolder<?, ?> vm);
}
