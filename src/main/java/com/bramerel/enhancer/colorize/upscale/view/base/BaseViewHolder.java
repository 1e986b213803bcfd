package com.bramerel.enhancer.colorize.upscale.view.base;

import androidx.recyclerview.widget.RecyclerView;

import gb.z_2;
import androidx.viewbinding.ViewBinding;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
    public final ViewBinding binding;
    public static final int $stable = 0;

    public BaseViewHolder(ViewBinding binding) {
        super(binding.getRoot());
        z_2.O(binding, "binding");
        this.binding = binding;
    }

    /**
     * Receives one element of the adapter's list. It is never called for the empty-list
     * placeholder row.
     */
    public abstract void bindItem(Object obj);
}
