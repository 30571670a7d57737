/*
 * A RecyclerView adapter over the loaded item structs. Each row's binding gets a fresh
 * ItemViewModel built from the item at that position and the import listener, so tapping a row's
 * import reaches the listener given here.
 */
package com.talvivo.sdk.internal;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.talvivo.sdk.R;
import com.talvivo.sdk.databinding.WprvViewItemItemBinding;

import items.Struct;

/**
 * Rows of fleet items, each bound to an ItemViewModel.
 */
public class ItemAdapter extends LoadableListAdapter<Struct> {
    private final Context context;
    private final OnImportListener<Struct> listener;

    public ItemAdapter(Context context, OnImportListener<Struct> listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Holds the row's binding so that onBindViewHolder can reach it without searching the view.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final WprvViewItemItemBinding binding;

        Holder(WprvViewItemItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated against parent for its layout params but not attached; RecyclerView
        // attaches it itself.
        return new Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.wprv_view_item_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        WprvViewItemItemBinding binding = ((Holder) holder).binding;
        // A new view model on every bind, so a recycled row never keeps its previous item.
        binding.setVm(new ItemViewModel(context, getList().get(position), listener));
        // Binds now rather than on the next frame, so a recycled row is not drawn with the old
        // item's data.
        binding.executePendingBindings();
    }
}
