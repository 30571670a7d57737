/*
 * Base binding for a searchable, refreshable list screen: it finds the toolbar, refresh layout and
 * list once by id, and binds the included search layout as a child binding of its own. One
 * observable slot is reserved for the vm, which the subclass fills in setVm and reads in
 * executeBindings.
 */
package com.talvivo.sdk.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.talvivo.sdk.R;
import com.talvivo.sdk.internal.LoadMoreSearchListViewHolder;

public abstract class WprvActivityImportFromFleetBinding extends ViewDataBinding {
    public final Toolbar toolbar;
    public final WprvSearchInputBinding search;
    public final SwipeRefreshLayout swipeRefresh;
    public final RecyclerView recyclerView;
    protected LoadMoreSearchListViewHolder<?, ?> mVm;

    protected WprvActivityImportFromFleetBinding(DataBindingComponent component, View root) {
        // The count of one matches the single slot index 0 that setVm registers the vm in.
        super(component, root, 1);
        toolbar = root.findViewById(R.id.toolbar);
        // The search include gets its own binding object here, which setVm later hands the same vm
        // to.
        search = DataBindingUtil.bind(root.findViewById(R.id.search));
        swipeRefresh = root.findViewById(R.id.swipe_refresh);
        recyclerView = root.findViewById(R.id.recycler_view);
    }

    public abstract void setVm(LoadMoreSearchListViewHolder<?, ?> vm);
}
