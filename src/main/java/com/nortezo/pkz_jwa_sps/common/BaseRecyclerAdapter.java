/*
 * Generic RecyclerView adapter that keeps a list of items and inflates each row through
 * BaseViewHolder, using a layout id from the subclass. Binding is left to bindItem. Each bind
 * attaches new click and long-click listeners that capture the position; these call onItemTapped
 * and then the optional external listeners. Every change to the list calls notifyDataSetChanged,
 * which redraws the whole list.
 */
package com.nortezo.pkz_jwa_sps.common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    public Context context;
    private List<T> items;
    /**
     * Package-visible so ItemClickListener and ItemLongClickListener can read these fields
     * directly when a row is tapped.
     */
    OnItemClickListener itemClickListener;
    OnItemLongClickListener itemLongClickListener;
    
    public abstract void bindItem(BaseViewHolder baseViewHolder, T t, int i);

    /**
     * Receives the view type, not the position. getItemViewType is not overridden, so it defaults
     * to 0 and one layout serves every row.
     */
    public abstract int getItemLayoutId(int i);

    public abstract void onItemTapped(int i);

    public BaseRecyclerAdapter(Context context2) {
        this.context = context2;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, Object obj, int i);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(View view, Object obj, int i);
    }

    public List<T> getItems() {
        return this.items;
    }

    /**
     * Keeps the caller's list reference rather than a copy. A null list makes getItemCount return
     * 0.
     */
    public void setItems(List<T> list) {
        this.items = list;
        notifyDataSetChanged();
    }

    public void clear() {
        // Replaces a missing list with an empty one, so items is non-null after clear.
        if (this.items == null) {
            this.items = new ArrayList();
        }
        this.items.clear();
        notifyDataSetChanged();
    }

    public void addItems(List<T> list) {
        // A null argument becomes an empty list, so the call only triggers a redraw.
        if (list == null) {
            list = new ArrayList<>();
        }
        this.items.addAll(list);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        List<T> list = this.items;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return BaseViewHolder.create(viewGroup, getItemLayoutId(i));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder baseViewHolder, int i) {
        bindItem(baseViewHolder, getItems().get(i), i);
        // New listener objects capture position i each time a row is bound. A recycled view
        // therefore reports the position it was last bound to.
        baseViewHolder.itemView.setOnClickListener(new ItemClickListener(this, i));
        baseViewHolder.itemView.setOnLongClickListener(new ItemLongClickListener(this, i));
    }

}
