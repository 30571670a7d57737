/*
 * Binds a load-more search vm to the list screen. setVm stores the vm, observes it in slot 0,
 * passes it to the search child and schedules a rebind; executeBindings then wires the list once
 * per vm and copies the vm's refreshing flag to the spinner on every pass.
 */
package com.talvivo.sdk.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.talvivo.sdk.internal.LoadMoreSearchListViewHolder;

public class WprvActivityImportFromFleetBindingImpl extends WprvActivityImportFromFleetBinding {
    /** The vm the list was last wired to: adapter, layout manager and listeners are set once per vm. */
    private LoadMoreSearchListViewHolder<?, ?> wiredVm;

    public WprvActivityImportFromFleetBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }

    @Override
    public void setVm(LoadMoreSearchListViewHolder<?, ?> vm) {
        mVm = vm;
        updateRegistration(0, vm);
        search.setVm(vm);
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        LoadMoreSearchListViewHolder<?, ?> vm = mVm;
        // Until a vm is set, nothing is bound and the views keep their layout defaults.
        if (vm == null) {
            return;
        }
        // The identity check keeps scroll listeners from stacking: rebinding the same vm only
        // updates the spinner, while a new vm rewires the list and refresh listener.
        if (vm != wiredVm) {
            wiredVm = vm;
            recyclerView.setLayoutManager(vm.layoutManager);
            recyclerView.setAdapter(vm.getAdapter());
            LoadMoreSearchListViewHolder.addScrollListener(recyclerView, vm.scrollListener);
            swipeRefresh.setOnRefreshListener(vm.onRefreshListener);
        }
        // Runs on every pass, so each vm change that triggers a rebind shows or hides the spinner.
        swipeRefresh.setRefreshing(vm.refreshing);
    }
}
