/*
 * RecyclerView holder that keeps the view binding it was built from and uses the binding's root as
 * the item view; subclasses fill those views in bindItem.
 */
package com.bramerel.enhancer.colorize.upscale.view.base;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import kotlin.jvm.internal.Intrinsics;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
    public final ViewBinding binding;
    public static final int $stable = 0;

    public BaseViewHolder(ViewBinding binding) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
    }

    public abstract void bindItem(Object obj);
}
