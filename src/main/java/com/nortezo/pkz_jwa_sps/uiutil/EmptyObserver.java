/*
 * Keeps an EmptyRecylerView and its empty view in step with the adapter's item count. Every range
 * callback ignores its positions and funnels into onChanged, which looks only at the total count,
 * so the list shows when at least one item exists and the empty view shows otherwise.
 */
package com.nortezo.pkz_jwa_sps.uiutil;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

class EmptyObserver extends RecyclerView.AdapterDataObserver {
    final EmptyRecylerView recyclerView;

    EmptyObserver(EmptyRecylerView recylerView) {
        this.recyclerView = recylerView;
    }

    // Shows the empty view instead of the list while the adapter has no items
    @Override
    public void onChanged() {
        super.onChanged();
        // getAdapter is not null-checked because the observer is only registered on a non-null
        // adapter; emptyView must already be set or this throws.
        if (this.recyclerView.getAdapter().getItemCount() > 0) {
            this.recyclerView.emptyView.setVisibility(View.GONE);
            this.recyclerView.setVisibility(View.VISIBLE);
            return;
        }
        this.recyclerView.emptyView.setVisibility(View.VISIBLE);
        this.recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void onItemRangeChanged(int i, int i2) {
        super.onItemRangeChanged(i, i2);
        onChanged();
    }

    @Override
    public void onItemRangeMoved(int i, int i2, int i3) {
        super.onItemRangeMoved(i, i2, i3);
        onChanged();
    }

    @Override
    public void onItemRangeChanged(int i, int i2, Object obj) {
        super.onItemRangeChanged(i, i2, obj);
        onChanged();
    }

    @Override
    public void onItemRangeInserted(int i, int i2) {
        super.onItemRangeInserted(i, i2);
        onChanged();
    }

    @Override
    public void onItemRangeRemoved(int i, int i2) {
        super.onItemRangeRemoved(i, i2);
        onChanged();
    }
}
