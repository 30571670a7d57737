/*
 * Binds an ItemViewModel into the item row: setVm stores and observes the model, and
 * executeBindings copies its three texts, its image, the placeholder visibility and the click
 * listener into the views.
 */
package com.talvivo.sdk.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.talvivo.sdk.internal.ItemViewModel;

public class WprvViewItemItemBindingImpl extends WprvViewItemItemBinding {

    public WprvViewItemItemBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }

    @Override
    public void setVm(ItemViewModel vm) {
        mVm = vm;
        // Slot 0 observes vm, so a property change schedules executeBindings again; passing a
        // different vm replaces the earlier registration.
        updateRegistration(0, vm);
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // vm is used without a null check, so setVm must have been given a model before the
        // bindings run.
        ItemViewModel vm = mVm;
        tvField1.setText(vm.getField1());
        tvField3.setText(vm.getField3());
        tvField4.setText(vm.getField4());
        ItemViewModel.loadImageCropCircle(imgPreview, vm.getUrl());
        ItemViewModel.visibleIfUrlEmpty(imgPlaceholder, vm.getUrl());
        getRoot().setOnClickListener(vm.onImportClick);
    }
}
