/*
 * Base adapter that keeps an untyped item list and leaves inflation and holder creation to
 * subclasses. onCreateViewHolder inflates a binding for the view type and wraps it through
 * createViewHolder. onBindViewHolder then passes each item to the holder's bindItem. An empty list
 * still yields one row, which gets a click listener instead of data.
 */
package com.bramerel.enhancer.colorize.upscale.view.base;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;


import holder.ItemViewHolder;

import java.util.ArrayList;
import java.util.List;
import androidx.viewbinding.ViewBinding;
import kotlin.jvm.internal.Intrinsics;

public abstract class BaseRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<Object> items = new ArrayList();

    public abstract ItemViewHolder createViewHolder(ViewBinding binding);

    // With no items a single placeholder row is shown.
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        if (this.items.size() > 0) {
            return this.items.size();
        }
        return 1;
    }

    public abstract ViewBinding inflateBinding(int viewType, LayoutInflater layoutInflater, ViewGroup viewGroup);

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Holders must be BaseViewHolder subclasses, or the cast throws ClassCastException. For
        // example, with three items, positions 0 to 2 bind items 0 to 2.
        if (this.items.size() != 0) {
            ((BaseViewHolder) holder).bindItem(this.items.get(position));
            return;
        }
        holder.itemView.setOnClickListener(new com.amazic.ads.billing.a_2(holder, 9));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        Intrinsics.checkNotNullExpressionValue(from, "from(...)");
        // viewType is 0, the adapter default, unless a subclass overrides getItemViewType.
        return createViewHolder(inflateBinding(viewType, from, viewGroup));
    }
}
