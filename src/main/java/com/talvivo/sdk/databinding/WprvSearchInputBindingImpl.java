/*
 * Keeps the search field and the vm's search text in step. Edits reach the vm through the text
 * watcher, and executeBindings pushes the vm's text into the field only when the two differ. The
 * applying flag mutes the watcher during that push, so a text set from the vm is not echoed back
 * to it.
 */
package com.talvivo.sdk.databinding;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.talvivo.sdk.internal.SearchListViewHolder;

/**
 * Two-way binding of the search text: typed text goes to the vm, and a text the vm is given (a
 * scan) is shown without being sent back.
 */
public class WprvSearchInputBindingImpl extends WprvSearchInputBinding {
    /**
     * True only around the setText call in executeBindings; this works because setText fires
     * afterTextChanged before it returns.
     */
    private boolean applying;

    public WprvSearchInputBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text typed before any vm is set is not sent anywhere.
                if (!applying && mVm != null) {
                    mVm.setSearchText(s.toString());
                }
            }
        });
    }

    @Override
    public void setVm(SearchListViewHolder<?, ?> vm) {
        mVm = vm;
        // Slot 0 is the single slot the base constructor reserved.
        updateRegistration(0, vm);
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Skipping equal text avoids a needless setText: if the user typed "ab" and the vm now
        // holds "ab", the field is left as it is.
        if (mVm != null && !TextUtils.equals(etSearch.getText(), mVm.getSearchedText())) {
            applying = true;
            etSearch.setText(mVm.getSearchedText());
            applying = false;
        }
    }
}
